package com.tuya.smart.ipc.messagecenter.view

/**
 * The screen of a message's voice clip: playing or stopped, how far it has played, and closing
 * once its message is deleted.
 */
interface ICameraAudioView {
    fun finishActivity()
    fun onPlayStarted()
    fun onPlayStopped()
    fun updateProgress(progress: Map<String, Long>)
}
