/*
 * Drives audio playback for one device message. It keeps the URL and key, forwards commands to a
 * CameraAudioModel built with the inherited mHandler, and turns incoming Message codes into view
 * updates. Only handleMessage writes the isDownloading and isPlaying flags. play() reads them to
 * decide whether to start, stop or resume.
 */
package com.tuya.smart.ipc.messagecenter.presenter

import android.content.Context
import android.os.Message

import com.tuya.smart.camera.base.presenter.BaseCameraPresenter
import com.tuya.smart.ipc.messagecenter.model.CameraAudioModel
import com.tuya.smart.ipc.messagecenter.model.ICameraAudioModel
import com.tuya.smart.ipc.messagecenter.view.ICameraAudioView

class CameraAudioPresenter(
    context: Context,
    devId: String,
    view: ICameraAudioView,
    url: String,
    encryptKey: String
) :
    BaseCameraPresenter(context) {
    private var view: ICameraAudioView? = null
    private var model: ICameraAudioModel? = null
    private var audioUrl: String? = null
    private var encryptKey: String? = null
    private var isDownloading = false
    private var isPlaying = false

    init {
        this.view = view
        audioUrl = url
        this.encryptKey = encryptKey
        model = CameraAudioModel(context, devId, mHandler)
    }

    /**
     * Acts as a toggle. With both flags false, as right after construction, it resumes. Once
     * playing, it stops. While isDownloading is set, it starts fresh with the passed URL and key,
     * which the other branches ignore.
     */
    fun play(audioUrl: String, encryptKey: String) {
        if (isDownloading) {
            //开始下载、正在下载状态,直接开始播放
            startPlayback(audioUrl, encryptKey)
        } else if (isPlaying) {
            stopPlayback()
        } else {
            resumePlayback()
        }
    }

    private fun stopPlayback() {
        model?.stopPlay()
    }

    private fun startPlayback(audioUrl: String?, encryptKey: String?) {
        model?.startPlay(audioUrl, encryptKey)
    }

    private fun resumePlayback() {
        model?.resumePlay()
    }

    /**
     * Does nothing unless both the URL and the key given at construction are non-null.
     */
    fun loadAudio(position: Int) {
        val url = audioUrl
        val key = encryptKey
        if (url != null && key != null) {
            model?.loadAudio(url, key, position)
        }
    }

    fun deleteMessages(id: List<String>) {
        model?.deleteMessages(id)
    }

    override fun onPause() {
        model?.onPause()
        stopPlayback()
    }

    override fun onResume() {
        model?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseModel()
        model?.onDestroy()
    }

    private fun releaseModel() {
        model?.release()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            11005 -> if (msg.arg1 == 0) {
                view?.finishActivity()
            }
            11001 -> if (msg.arg1 == 0) {
                isDownloading = false
                isPlaying = true
                view?.onPlayStarted()
            } else {
                isPlaying = false
                view?.onPlayStopped()
            }
            11002 -> if (msg.arg1 == 0) {
                isPlaying = false
                view?.onPlayStopped()
            }
            11003 -> if (msg.arg1 == 0) {
                isDownloading = false
                isPlaying = true
                view?.onPlayStarted()
            }
            // Sets isDownloading whatever arg1 is, so the next play() restarts from a URL instead
            // of resuming. Only arg1 0 also resets the model.
            10104 -> {
                isDownloading = true
                isPlaying = false
                if (msg.arg1 == 0) {
                    model?.resetPlay()
                    view?.onPlayStopped()
                } else {
                    view?.onPlayStopped()
                }
            }
            // Uses the URL and key stored at construction, not those of the last play() call.
            10099 -> {
                if (audioUrl != null && encryptKey != null) {
                    startPlayback(audioUrl, encryptKey)
                }
            }
            10100 -> {
                view?.updateProgress(msg.obj as Map<String, Long>)
            }
            else -> {
            }
        }
        // Every code, handled or not, also goes to the base class, whose result is returned.
        return super.handleMessage(msg)
    }
}
