package com.tuya.smart.camera.audiomanager.recorder.bean

import android.media.AudioFormat
import android.media.MediaRecorder

/**
 * How the microphone is read: its source, samples a second, channels and sample format.
 */
data class AudioRecordConfig(
    var audioSource: Int = MediaRecorder.AudioSource.MIC,
    var samplingRate: Int = 16000,
    var channel: Int = AudioFormat.CHANNEL_IN_MONO,
    var audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
) {
    val channelCount: Int
        get() = if (channel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1

    val bitsPerSample: Int
        get() = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
}
