/*
 * Declares the React Native bridge methods for recording, playing, uploading and downloading voice
 * clips. Methods with success and failure Callbacks answer through them, while those named Update
 * or Result take a ReadableMap event.
 */
package com.tuya.smart.rnplugin.tyrctcameraaudiomanager

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

/**
 * What JavaScript may call on the camera's voice clip module, and the events it sends back.
 */
interface ITYRCTCameraAudioManagerSpec {
    /**
     * sampleRate, bitWidth and channelNum give the recorded audio's format.
     */
    fun startRecording(sampleRate: Float, bitWidth: Int, channelNum: Int, success: Callback?, failure: Callback?)
    fun stopRecording(success: Callback?, failure: Callback?)
    fun recordingProgressUpdate(event: ReadableMap)
    /**
     * key goes with url when the clip is fetched.
     */
    fun startPlaying(url: String?, key: String?, success: Callback?, failure: Callback?)
    fun stopPlaying()
    fun pausePlaying()
    fun resumePlaying()
    /**
     * progress is the position playback moves to.
     */
    fun seekTo(progress: Float)
    fun playingProgressUpdate(event: ReadableMap)
    fun cancelDownload(url: String?)
    fun upload(url: String?, devId: String?, code: String?, name: String?)
    /**
     * Answers with the details of the file at fileUrl.
     */
    fun getAudioFileInformation(fileUrl: String?, success: Callback?, failure: Callback?)
    fun uploadProgressUpdate(event: ReadableMap)
    fun uploadResult(event: ReadableMap)
    fun downloadResult(event: ReadableMap)
    fun downloadingProgressUpdate(event: ReadableMap)
}
