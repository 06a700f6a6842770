/*
 * Downloads a message's voice clip, decrypts it with its key into a playable file, and drives an
 * audio player over that file, reporting each outcome to the caller's handler as a message.
 * loadAudio must come first: it keeps the decrypted path and the item's position, and startPlay
 * plays only that kept path, ignoring its own arguments. The player's progress and focus-loss
 * callbacks are set up once at construction and report through the same handler.
 */
package com.tuya.smart.ipc.messagecenter.model

import android.content.Context
import android.os.Handler
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.camera.audiomanager.encryption.FileEncryptionUtil
import com.tuya.smart.camera.audiomanager.network.DownloadHelper
import com.tuya.smart.camera.audiomanager.player.AudioPlayer
import com.tuya.smart.common.MessageManager
import java.io.File

/**
 * The voice clip of a camera message: [loadAudio] downloads it and opens it with its key, then
 * asks to play it (10099), and the clip is played, stopped and resumed by the audio player. Each
 * step reports to the presenter's handler, `arg1` 0 when it worked: play started (11001), stopped
 * (11002), resumed (11003), played to its end or failed (10104), the progress (10100, a map of
 * `position` and `progress` in thousandths), the messages deleted (11005).
 */
class CameraAudioModel(context: Context, devId: String, private val handler: Handler) :
    ICameraAudioModel {

    /**
     * The application context is kept, so the model, the downloader and the player hold no
     * reference to the screen that made them.
     */
    private val context: Context = context.applicationContext
    private val downloadHelper = DownloadHelper(this.context)
    private val player = AudioPlayer(this.context)
    /**
     * Set only after a successful decrypt. Until then it is null, which makes startPlay report a
     * failed start.
     */
    private var playPath: String? = null
    /**
     * The list position given to the last loadAudio call, sent with every progress report. For
     * example, after loadAudio(url, key, 3) a progress of 0.4257 reports position 3 and progress
     * 425, since toLong drops the fraction.
     */
    private var position = 0

    init {
        player.setPlayStateChangeListener(object : AudioPlayer.PlayStateChangeListener {
            override fun onPlayStateChange(isPlaying: Boolean) {}

            override fun onProgressChange(progress: Float) {
                val map = mapOf("position" to position.toLong(), "progress" to (progress * 1000).toLong())
                handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, map))
            }

            override fun onAudioFocusLoss() {
                send(MSG_STOP, 0)
            }
        })
    }

    override fun loadAudio(url: String, encryptKey: String, position: Int) {
        this.position = position
        // The first callback is empty. A failed download or a failed decrypt both end in a
        // play-end report with result 1.
        downloadHelper.download(url, {}, { path ->
            val plain = FileEncryptionUtil.decryptFile(context, File(path), encryptKey)
            if (plain == null) {
                send(MSG_PLAY_END, 1)
            } else {
                playPath = plain.absolutePath
                send(MSG_READY, 0)
            }
        }, { _, _ -> send(MSG_PLAY_END, 1) })
    }

    override fun startPlay(url: String?, encryptKey: String?) {
        val path = playPath
        // Short-circuits when nothing is loaded, so startPlaying is not called and the start
        // reports 1.
        val started = path != null && player.startPlaying(path,
            { send(MSG_PLAY_END, 0) },
            { _, _ -> send(MSG_PLAY_END, 1) })
        send(MSG_START, if (started) 0 else 1)
    }

    override fun stopPlay() {
        player.pausePlaying()
        send(MSG_STOP, 0)
    }

    override fun resumePlay() {
        player.resumePlaying()
        send(MSG_RESUME, 0)
    }

    override fun resetPlay() {
        player.stopPlaying()
    }

    override fun deleteMessages(ids: List<String>) {
        MessageManager().deleteMessages(ids, object : IBooleanCallback {
            override fun onSuccess() {
                send(MSG_DELETE, 0)
            }

            override fun onError(code: String?, error: String?) {
                send(MSG_DELETE, 1)
            }
        })
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun release() {
        player.stopPlaying()
    }

    /**
     * Only the downloader is closed here; release is the call that stops the player.
     */
    override fun onDestroy() {
        downloadHelper.onDestroy()
    }

    private fun send(what: Int, result: Int) {
        handler.sendMessage(handler.obtainMessage(what, result, 0))
    }

    companion object {
        private const val MSG_READY = 10099
        private const val MSG_PROGRESS = 10100
        private const val MSG_PLAY_END = 10104
        private const val MSG_START = 11001
        private const val MSG_STOP = 11002
        private const val MSG_RESUME = 11003
        private const val MSG_DELETE = 11005
    }
}
