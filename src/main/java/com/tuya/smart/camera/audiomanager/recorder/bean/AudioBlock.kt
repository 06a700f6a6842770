package com.tuya.smart.camera.audiomanager.recorder.bean

import kotlin.math.abs

/**
 * One read of the microphone: 16-bit little-endian samples.
 */
class AudioBlock(val bytes: ByteArray) {

    /** The largest sample, as a magnitude (0 to 32768). */
    fun maxAmplitude(): Int {
        var max = 0
        var i = 0
        while (i + 1 < bytes.size) {
            val sample = (bytes[i].toInt() and 0xff) or (bytes[i + 1].toInt() shl 8)
            max = maxOf(max, abs(sample.toShort().toInt()))
            i += 2
        }
        return max
    }
}
