/*
 * Records microphone audio into a timestamped WAV file and reports progress to a listener. The
 * public calls request or abandon audio focus and hand work to one background thread. On that
 * thread, startRecord opens the AudioRecord and the output stream on first use, then blocks in
 * writeToFile's read loop. The volatile isRecording flag is the only thing that ends that loop, so
 * pause and stop simply clear it from the caller's thread. Resuming reuses the same AudioRecord
 * and stream, while stopping releases both and then writes the header.
 */
package com.tuya.smart.camera.audiomanager.recorder

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.camera.audiomanager.recorder.bean.AudioBlock
import com.tuya.smart.camera.audiomanager.recorder.bean.AudioRecordConfig
import com.tuya.smart.camera.audiomanager.recorder.bean.WavHeader
import com.tuya.smart.camera.audiomanager.utils.AudioFileUtils
import com.tuya.smart.camera.utils.AudioUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors

class AudioRecorder(private val context: Context) : IRecorder {

    var config: AudioRecordConfig = AudioRecordConfig()
    /**
     * Written on the caller's thread, polled by the read loop on the executor thread and rechecked
     * in main-thread callbacks, so it must be volatile.
     */
    @Volatile
    private var isRecording = false
    private var isPause: Boolean = false
    private var audioRecord: AudioRecord? = null
    private var onAudioRecordListener: OnAudioRecordListener? = null
    /**
     * Computed from the default config at construction; startRecord recomputes it from the current
     * config before creating each AudioRecord.
     */
    private var bufferSizeInBytes =
        AudioRecord.getMinBufferSize(config.samplingRate, config.channel, config.audioFormat)
    private var outputStream: OutputStream? = null
    private var file: File? = null
    private var mAudioManager: AudioManager? = null
    /**
     * A single worker thread, so queued startRecord calls run one after another and the blocking
     * read loop occupies it until recording stops.
     */
    private val executorService = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var mRecorderTimeMillis = 0L
    /**
     * Start of the current recording interval; mRecorderTimeMillis holds the sum of earlier
     * intervals.
     */
    private var mTimeMillisBase = SystemClock.elapsedRealtime()
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

    /**
     * Full and transient focus loss notify the listener only while recording; gain and ducking are
     * just logged, so the recorder never pauses itself here.
     */
    private val onAudioFocusChangeListener = object : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    L.i(TAG, "AUDIOFOCUS_GAIN")
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    L.i(TAG, "AUDIOFOCUS_LOSS")
                    if (isRecording) {
                        onAudioRecordListener?.onAudioFocusLoss()
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    L.i(TAG, "AUDIOFOCUS_LOSS_TRANSIENT")
                    if (isRecording) {
                        onAudioRecordListener?.onAudioFocusLoss()
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    L.i(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                }
            }
        }
    }

    fun setOnAudioRecordListener(onAudioRecordListener: OnAudioRecordListener?) {
        this.onAudioRecordListener = onAudioRecordListener
    }

    private fun getRecorderPath(): String {
        return AudioFileUtils.getRecorderDir(context) + File.separator + simpleDateFormat.format(
            Date()
        ) + ".wav"
    }

    /**
     * Wraps FileNotFoundException in an unchecked RuntimeException, which the IOException handler
     * around writeWavHeader in stopRecording does not catch.
     */
    private fun randomAccessFile(file: File): RandomAccessFile {
        return try {
            RandomAccessFile(file, "rw")
        } catch (e: FileNotFoundException) {
            throw RuntimeException(e)
        }
    }

    private fun setRecorderState(isRecording: Boolean) {
        L.i(TAG, "setRecorderState: $isRecording")
        this.isRecording = isRecording
        // Turning recording off adds the current interval to the total. For example, a base of
        // 1000 ms and a pause at 4000 ms give 3000 ms; after a resume at 10000 ms, progress at
        // 12000 ms reports 3000 + 2000 = 5000 ms.
        if (!isRecording) {
            mRecorderTimeMillis = mRecorderTimeMillis + SystemClock.elapsedRealtime() - mTimeMillisBase
        }
    }

    private fun startRecord() {
        // Starting while already recording acts as a toggle and stops instead.
        if (isRecording) {
            stopRecording()
            return
        }
        try {
            // A new file is opened only when no AudioRecord exists, so audio after a resume is
            // appended to the same stream and file.
            if (audioRecord == null) {
                bufferSizeInBytes = AudioRecord.getMinBufferSize(
                    config.samplingRate,
                    config.channel,
                    config.audioFormat
                )
                audioRecord = AudioRecord(
                    config.audioSource, config.samplingRate, config.channel,
                    config.audioFormat, bufferSizeInBytes
                )
                file = File(getRecorderPath())
                outputStream = FileOutputStream(file)
                L.i("AudioRecorder", "startRecord file: ${file?.absolutePath}, config:$config")
            }
            mTimeMillisBase = SystemClock.elapsedRealtime()
            audioRecord?.startRecording()
            setRecorderState(true)
            // Blocks this executor thread until isRecording is cleared by pause or stop.
            writeToFile(audioRecord!!, bufferSizeInBytes, outputStream!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Writes the WAV header at the start of the recorded file
    private fun writeWavHeader(): Boolean {
        file?.let {
            val randomAccessFile = randomAccessFile(it)
            randomAccessFile.seek(0)
            // The length passed to the header is the file's total size, measured after the stream
            // has been flushed and closed.
            randomAccessFile.write(WavHeader(config, it.length()).toBytes())
            randomAccessFile.close()
            return true
        }
        return false
    }

    override fun pauseRecording() {
        L.i(TAG, "pauseRecording")
        isPause = true
        setRecorderState(false)
    }

    override fun resumeRecording() {
        L.i(TAG, "resumeRecording")
        // Resume restarts only after a pause; otherwise it does nothing.
        if (isPause) {
            isPause = false
            executorService.submit { startRecord() }
        }
    }

    override fun startRecording(context: Context): Boolean {
        AudioUtils.dispose(context, null)
        L.i(TAG, "startRecording")
        if (mAudioManager == null) {
            mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        mAudioManager?.requestAudioFocus(
            onAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        // Resets the accumulated time so each session's progress starts from zero; returns true
        // once work is queued, without reporting whether recording actually began.
        mRecorderTimeMillis = 0
        executorService.submit { startRecord() }
        return true
    }

    override fun stopRecording(): String? {
        L.i(TAG, "stopRecording")
        AudioUtils.choiceAudioModel(context)
        mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        // Clearing isRecording makes the worker's read loop exit; the stop and release below run
        // on the caller's thread.
        pauseRecording()
        try {
            audioRecord?.stop()
            audioRecord?.release()
            audioRecord = null
            outputStream?.flush()
            outputStream?.close()
            outputStream = null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        try {
            if (!writeWavHeader()) return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // Null means no file was created or closing or header writing failed.
        return file?.absolutePath
    }

    fun writeToFile(audioRecord: AudioRecord, pullSizeInBytes: Int, outputStream: OutputStream) {
        var read: Int
        val audioBlock = AudioBlock(ByteArray(pullSizeInBytes))
        while (isRecording) {
            read = audioRecord.read(audioBlock.bytes, 0, pullSizeInBytes)
            // On these two error codes the block is neither written nor reported, and the loop
            // reads again.
            if (AudioRecord.ERROR_INVALID_OPERATION == read) continue
            if (AudioRecord.ERROR_BAD_VALUE == read) continue
            // Delivered on the main thread, where isRecording is checked again so updates arriving
            // after a pause or stop are dropped.
            mainHandler.post {
                if (isRecording) {
                    val progressUpdateTime =
                        mRecorderTimeMillis + SystemClock.elapsedRealtime() - mTimeMillisBase
                    onAudioRecordListener?.onRecordingProgressUpdate(progressUpdateTime, audioBlock)
                }
            }
            outputStream.write(audioBlock.bytes)
        }
    }

    interface OnAudioRecordListener {
        fun onAudioFocusLoss()
        fun onRecordingProgressUpdate(timeMillis: Long, block: AudioBlock)
    }

    companion object {
        const val TAG = "AudioRecorder"
    }
}
