/*
 * Bridges the device's audio recorder, audio player, download helper and upload helper to React
 * Native JavaScript. Methods called from JavaScript take callbacks for the immediate outcome,
 * while progress, results and foreground changes are pushed back as named events on the device
 * event emitter. Playback has two steps: the URL is downloaded first, optionally decrypted with a
 * key, and then played from the local file. Upload and download helpers are released, and the
 * event-bus registration made on resume is removed, when the host is destroyed.
 */
package com.tuya.smart.rnplugin.tyrctcameraaudiomanager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.device.event.ForeGroundStatusModel
import com.tuya.smart.camera.audiomanager.encryption.FileEncryptionUtil
import com.tuya.smart.camera.audiomanager.network.DownloadHelper
import com.tuya.smart.camera.audiomanager.network.UploadHelper
import com.tuya.smart.camera.audiomanager.player.AudioPlayer
import com.tuya.smart.camera.audiomanager.recorder.AudioRecorder
import com.tuya.smart.camera.audiomanager.recorder.bean.AudioBlock
import com.tuya.smart.camera.audiomanager.recorder.bean.AudioRecordConfig
import com.tuya.smart.camera.audiomanager.utils.AudioFileUtils
import java.io.File
import java.io.IOException

class TYRCTCameraAudioManager(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ITYRCTCameraAudioManagerSpec, LifecycleEventListener, LifecycleObserver {

    /**
     * Used as the context for decrypting downloaded files.
     */
    private val mApplicationContext: Context = reactContext
    private val mAudioPlayer: AudioPlayer = AudioPlayer(reactContext)
    private val mUploadHelper: UploadHelper = UploadHelper(reactContext)
    private val mDownloadHelper: DownloadHelper = DownloadHelper(reactContext)
    private val mAudioRecorder: AudioRecorder = AudioRecorder(reactContext)
    /**
     * Holds the URL of the latest startPlaying request, so a download that finishes late for an
     * earlier URL can be recognised and not played.
     */
    private var mCurrentPlayUrl : String? = null

    init {
        reactContext.addLifecycleEventListener(this)
        // Audio focus loss is reported to JavaScript as going to the background, the same as an
        // app foreground change.
        mAudioPlayer.setPlayStateChangeListener(object : AudioPlayer.PlayStateChangeListener {
            override fun onPlayStateChange(isPlaying: Boolean) {
                L.i(TAG, "onPlayStateChange: $isPlaying")
            }

            override fun onProgressChange(progress: Float) {
                L.i(TAG, "playingProgressUpdate: $progress")
                // Player progress is forwarded unchanged as a double under "progress".
                val map = Arguments.createMap()
                map.putDouble("progress", progress.toDouble())
                playingProgressUpdate(map)
            }

            override fun onAudioFocusLoss() {
                L.i(TAG, "AudioPlayer onAudioFocusLoss")
                enterPhoneBackground(false)
            }
        })

        mAudioRecorder.setOnAudioRecordListener(object :
            AudioRecorder.OnAudioRecordListener {
            override fun onRecordingProgressUpdate(timeStampMs: Long, audioBlock: AudioBlock) {
                L.i(TAG, "onRecordingProgressUpdate: $timeStampMs")
                // The recorder's time stamp is cut to an Int for the map. The block's peak
                // amplitude is divided by 200, so a peak of 1000 is reported as 5.0.
                val map = Arguments.createMap()
                map.putInt("timeMillis", timeStampMs.toInt())
                map.putDouble("amplitude", (audioBlock.maxAmplitude().toDouble() / 200.0))
                recordingProgressUpdate(map)
            }

            override fun onAudioFocusLoss() {
                L.i(TAG, "AudioRecorder onAudioFocusLoss")
                enterPhoneBackground(false)
            }
        })
    }

    override fun getName(): String {
        return TAG
    }

    @ReactMethod
    override fun startRecording(sampleRate: Float, bitWidth: Int, channelNum: Int, success: Callback?, failure: Callback?) {
        L.i(TAG, "startRecording，sampleRate：$sampleRate，bitWidth：$bitWidth，channelNum：$channelNum")
        val audioRecorderConfig = AudioRecordConfig()
        audioRecorderConfig.samplingRate = sampleRate.toInt()
        if (bitWidth == 8) {
            audioRecorderConfig.audioFormat = AudioFormat.ENCODING_PCM_8BIT
        }
        if (channelNum == 2) {
            audioRecorderConfig.channel = AudioFormat.CHANNEL_IN_STEREO
        }
        // The config is applied to the recorder before the activity check, so it stays set even
        // when this call then fails.
        mAudioRecorder.config = audioRecorderConfig
        if (currentActivity == null) {
            failure?.invoke("Activity is null")
            return
        }
        val hasRecordAudioPermission = ContextCompat.checkSelfPermission(currentActivity!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (hasRecordAudioPermission) {
            val startRecording = mAudioRecorder.startRecording(currentActivity!!)
            if (startRecording) {
                success?.invoke()
            }else{
                failure?.invoke("No recording permission")
            }
        }else{
            // If the permission is missing, it is requested and failure is reported at once. The
            // recording does not start on its own when the user grants it, so JavaScript must call
            // startRecording again.
            ActivityCompat.requestPermissions(currentActivity!!, arrayOf<String>(Manifest.permission.RECORD_AUDIO), 0)
            failure?.invoke("No recording permission")
        }
    }

    @ReactMethod
    override fun stopRecording(success: Callback?, failure: Callback?) {
        // An empty or null path from the recorder counts as failure; otherwise the recorded file
        // path is passed to success.
        val fileUrl = mAudioRecorder.stopRecording()
        L.i(TAG, "stopRecording fileUrl:$fileUrl")
        if (!TextUtils.isEmpty(fileUrl)) {
            success?.invoke(fileUrl)
        }else{
            failure?.invoke("stopRecording fail")
        }
    }

    override fun recordingProgressUpdate(event: ReadableMap) {
        // Each event method below emits its map on the device event emitter under the same name as
        // the method, so JavaScript listens by that name.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("recordingProgressUpdate", event)
    }

    @ReactMethod
    override fun startPlaying(url: String?, key: String?, success: Callback?, failure: Callback?) {
        L.i(TAG, "startPlaying url: $url key: $key")
        if (TextUtils.isEmpty(url)) {
            failure?.invoke("url is empty")
            return
        }
        // Set before the download starts, so a later startPlaying call replaces it. If A is
        // started and then B, A's completion sees B stored here and is dropped.
        mCurrentPlayUrl = url
        mDownloadHelper.download(url, { progress ->
            val map = Arguments.createMap()
            map.putDouble("progress", progress.toDouble())
            downloadingProgressUpdate(map)
        }, { path ->
            if (mCurrentPlayUrl == null || mCurrentPlayUrl != url){
                // A stale download is reported as a failed downloadResult with errCode 0 and is
                // not played.
                downloadResult(false, "The downloaded URL is not the currently playing URL", 0)
                return@download
            }
            if (TextUtils.isEmpty(key)) {
                // Without a key the downloaded file is played directly, and the player's own
                // completion callbacks drive success and failure. downloadResult separately
                // reports whether playback could start.
                val startPlaying = mAudioPlayer.startPlaying(path, {
                    success?.invoke()
                }, { _, _ ->
                    failure?.invoke()
                })
                downloadResult(startPlaying, "", 0)
            } else {
                // With a key the file is decrypted first, and only the decrypted copy is played.
                // In this branch the outcome reaches JavaScript only through the downloadResult
                // event.
                val file = FileEncryptionUtil.decryptFile(mApplicationContext, File(path), key)
                if (file != null && file.exists()) {
                    val startPlaying = mAudioPlayer.startPlaying(file.absolutePath)
                    downloadResult(startPlaying, "", 0)
                } else {
                    // errCode -1 marks a decryption failure after a successful download. Download
                    // errors instead pass the helper's own message and code through.
                    downloadResult(false, "download success, but decrypt fail", -1)
                }
            }
        }, { errMsg, errCode ->
            downloadResult(false, errMsg, errCode)
        })
    }

    @ReactMethod
    override fun stopPlaying() {
        L.i(TAG, "stopPlaying")
        mCurrentPlayUrl = null
        mAudioPlayer.stopPlaying()
    }

    @ReactMethod
    override fun pausePlaying() {
        L.i(TAG, "pausePlaying")
        mAudioPlayer.pausePlaying()
    }

    @ReactMethod
    override fun resumePlaying() {
        L.i(TAG, "resumePlaying")
        mAudioPlayer.resumePlaying()
    }

    @ReactMethod
    override fun seekTo(progress: Float) {
        L.i(TAG, "seekTo，progress：$progress")
        mAudioPlayer.seekTo(progress)
    }

    override fun playingProgressUpdate(event: ReadableMap) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("playingProgressUpdate", event)
    }

    @ReactMethod
    override fun cancelDownload(url: String?) {
        L.i(TAG, "cancelDownload")
        // Delegates cancellation of the download for that URL to the download helper.
        if (url == mCurrentPlayUrl) {
            mCurrentPlayUrl = null
        }
        mDownloadHelper.cancelDownload(url)
    }

    @ReactMethod
    override fun upload(url: String?, devId: String?, code: String?, name: String?) {
        L.i(TAG, "upload url:$url, devId: $devId, name:$name")
        // If any of the four arguments is null, the call returns silently. No callback or
        // uploadResult event is sent in that case.
        if (url == null){
            return
        }
        if (devId == null){
            return
        }
        if (code == null){
            return
        }
        if (name == null){
            return
        }
        // The url is treated as a local file path to upload, not a remote address.
        val audioUploadParams = UploadHelper.AudioUploadParams(File(url), devId, code, name)
        // Progress goes out as uploadProgressUpdate events. The final server response is flattened
        // into one uploadResult map with success, url, id, errMsg and errCode.
        mUploadHelper.upload(audioUploadParams, { progress ->
            L.i(TAG, "uploadProgressUpdate: $progress")
            val map = Arguments.createMap()
            map.putDouble("progress", progress.toDouble())
            uploadProgressUpdate(map)
        }, { audioUploadData ->
            L.i(TAG, "audioUploadData:$audioUploadData")
            val map = Arguments.createMap()
            map.putBoolean("success", audioUploadData.isSuccess)
            map.putString("url", audioUploadData.url)
            map.putInt("id", audioUploadData.id)
            map.putString("errMsg", audioUploadData.errMsg)
            map.putInt("errCode", audioUploadData.errCode)
            uploadResult(map)
        })
    }

    @ReactMethod
    @Throws(IOException::class)
    override fun getAudioFileInformation(fileUrl: String?, success: Callback?, failure: Callback?) {
        L.i(TAG, "getAudioFileInformation，fileUrl：$fileUrl")
        // The duration is read from the file and sent as an Int under
        // "audioFileInformationDurationMillis".
        val durationMillis = try {
            AudioFileUtils.getAudioFileInformation(
                fileUrl
            ).durationMillis
        } catch (e: Exception) {
            failure?.invoke(e.message ?: "getAudioFileInformation fail")
            return
        }
        val writableMap = Arguments.createMap()
        writableMap.putInt("audioFileInformationDurationMillis", durationMillis.toInt())
        success?.invoke(writableMap)
    }

    override fun uploadProgressUpdate(event: ReadableMap) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("uploadProgressUpdate", event)
    }

    override fun uploadResult(event: ReadableMap) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("uploadResult", event)
    }

    /**
     * Builds the success, errMsg and errCode map that every download and playback outcome in
     * startPlaying passes through. It then emits the map as downloadResult.
     */
    private fun downloadResult(success :Boolean, errMsg: String?, errCode: Int){
        L.i(TAG, "downloadResult：success：$success，errMsg：$errMsg，errCode：$errCode")
        val map = Arguments.createMap()
        map.putBoolean("success", success)
        map.putString("errMsg", errMsg)
        map.putInt("errCode", errCode)
        downloadResult(map)
    }

    override fun downloadResult(event: ReadableMap) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("downloadResult", event)
    }

    override fun downloadingProgressUpdate(event: ReadableMap) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("downloadingProgressUpdate", event)
    }

    /**
     * Registers for SDK event-bus posts on a resume that has an activity, unless it already is.
     * These posts are delivered to onEvent.
     */
    override fun onHostResume() {
        L.i(TAG, "onHostResume")
        if (currentActivity != null && !TuyaSmartSdk.getEventBus().isRegistered(this)) {
            TuyaSmartSdk.getEventBus().register(this)
        }
    }

    override fun onHostPause() {
        L.i(TAG, "onHostPause")
    }

    override fun onHostDestroy() {
        L.i(TAG, "onHostDestroy")
        // The helpers are released and the bus registration is removed here, so no uploads,
        // downloads or foreground events should be expected after destroy.
        mUploadHelper.onDestroy()
        mDownloadHelper.onDestroy()
        TuyaSmartSdk.getEventBus().unregister(this)
    }

    /**
     * Receives foreground-status posts from the SDK event bus and relays them as
     * enterPhoneBackground.
     */
    fun onEvent(foreGroundStatusModel: ForeGroundStatusModel) {
        enterPhoneBackground(foreGroundStatusModel.isForeground)
    }

    /**
     * Emits "enterPhoneBackground" with isForeground set to the given flag. Focus loss in the
     * player or recorder calls this with false.
     */
    private fun enterPhoneBackground(foreground: Boolean) {
        L.i(TAG, "APP is foreground $foreground")
        val map = Arguments.createMap()
        map.putBoolean("isForeground", foreground)
        if (reactApplicationContext != null) {
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(
                "enterPhoneBackground",
                map
            )
        } else {
            L.i(TAG, "reactContext==null")
        }
    }

    companion object {
        /**
         * Used both as the React module name returned by getName and as the log tag.
         */
        private const val TAG = "TYRCTCameraAudioManager"
    }
}
