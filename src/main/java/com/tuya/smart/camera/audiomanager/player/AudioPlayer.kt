/*
 * Keeps at most one MediaPlayer in mediaPlayer, set only once a clip has started and cleared by
 * stopPlaying, which also releases the player and gives up focus. The pause, resume, seek and
 * progress calls all return early while it is null. A main-thread runnable polls the position
 * every 200 ms while a player exists. The focus listener pauses on a full or temporary loss of
 * focus.
 */
package com.tuya.smart.camera.audiomanager.player

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.tuya.smart.android.common.utils.L

/**
 * Plays one voice clip file at a time, holding audio focus while it plays, and tells its listener
 * when playing starts and stops, how far it has got (0 to 1), and when another app takes the focus.
 */
class AudioPlayer(context: Context) {

    interface PlayStateChangeListener {
        fun onPlayStateChange(isPlaying: Boolean)
        fun onProgressChange(progress: Float)
        fun onAudioFocusLoss()
    }

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    private var listener: PlayStateChangeListener? = null

    private val progressTask = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            // Progress is reported only while playing with a known length; for example, 3000 ms
            // into a 12000 ms clip gives 0.25. While paused, the task keeps reposting without
            // reporting.
            if (player.isPlaying && player.duration > 0) {
                listener?.onProgressChange(player.currentPosition.toFloat() / player.duration)
            }
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            L.i(TAG, "audio focus loss: $focusChange")
            pausePlaying()
            listener?.onAudioFocusLoss()
        }
    }

    fun setPlayStateChangeListener(listener: PlayStateChangeListener?) {
        this.listener = listener
    }

    /** Plays the file at [path] from its start, in place of what was playing; false if it cannot be played. */
    fun startPlaying(path: String, onCompletion: (() -> Unit)? = null, onError: ((Int, Int) -> Unit)? = null): Boolean {
        // Releasing any previous player first keeps one player and one focus request at a time. If
        // a clip was loaded, it also reports play state false.
        stopPlaying()
        val player = MediaPlayer()
        return try {
            player.setDataSource(path)
            player.setOnCompletionListener {
                // Reports 1 before stopping, since the 200 ms polling may have last reported a
                // value short of the end.
                listener?.onProgressChange(1f)
                stopPlaying()
                onCompletion?.invoke()
            }
            player.setOnErrorListener { _, what, extra ->
                L.e(TAG, "play error what:$what extra:$extra")
                stopPlaying()
                onError?.invoke(what, extra)
                // Returning true tells MediaPlayer the error is handled, so it does not go on to
                // call the completion listener.
                true
            }
            // prepare loads the file synchronously on the calling thread, so a missing or
            // unreadable path throws here and ends in the catch.
            player.prepare()
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            player.start()
            // The player is stored only after start succeeds, so any failure leaves mediaPlayer
            // null and the catch releases the local instance.
            mediaPlayer = player
            listener?.onPlayStateChange(true)
            mainHandler.post(progressTask)
            true
        } catch (e: Exception) {
            L.e(TAG, "startPlaying fail: ${e.message}")
            player.release()
            false
        }
    }

    fun stopPlaying() {
        val player = mediaPlayer ?: return
        // Clearing the field first makes any later call do nothing, such as stopPlaying again from
        // a callback after an explicit stop.
        mediaPlayer = null
        mainHandler.removeCallbacks(progressTask)
        player.release()
        audioManager.abandonAudioFocus(focusChangeListener)
        listener?.onPlayStateChange(false)
    }

    fun pausePlaying() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            listener?.onPlayStateChange(false)
        }
    }

    fun resumePlaying() {
        val player = mediaPlayer ?: return
        if (!player.isPlaying) {
            player.start()
            listener?.onPlayStateChange(true)
        }
    }

    /** Goes to the given share (0 to 1) of the clip. */
    fun seekTo(progress: Float) {
        val player = mediaPlayer ?: return
        // For example, 0.5 of a 12000 ms clip seeks to 6000 ms.
        player.seekTo((player.duration * progress).toInt())
    }

    companion object {
        private const val TAG = "AudioPlayer"
        private const val PROGRESS_INTERVAL_MS = 200L
    }
}
