package com.tuya.smart.ipc.messagecenter.model

/**
 * A message's voice clip: fetched and opened with its key, played, and the messages deleted.
 */
interface ICameraAudioModel {
    fun loadAudio(url: String, encryptKey: String, position: Int)
    fun startPlay(url: String?, encryptKey: String?)
    fun stopPlay()
    fun resumePlay()
    fun resetPlay()
    fun deleteMessages(ids: List<String>)
    fun onPause()
    fun onResume()
    fun release()
    fun onDestroy()
}
