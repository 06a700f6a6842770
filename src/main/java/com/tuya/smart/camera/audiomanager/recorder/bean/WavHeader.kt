/*
 * Builds the standard 44-byte little-endian RIFF/WAVE header for uncompressed PCM. The channel
 * count, rate and bit depth come from the config, and both size fields come from totalLength.
 */
package com.tuya.smart.camera.audiomanager.recorder.bean

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The 44-byte header of a PCM WAV file of the given total length (header included).
 */
class WavHeader(private val config: AudioRecordConfig, private val totalLength: Long) {

    fun toBytes(): ByteArray {
        val channels = config.channelCount
        val bits = config.bitsPerSample
        val buffer = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray())
        // The RIFF size counts everything after this field, so it leaves out the "RIFF" tag and
        // the field itself, 8 bytes in all.
        buffer.putInt((totalLength - 8).toInt())
        buffer.put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray())
        buffer.putInt(16)
        buffer.putShort(1)
        buffer.putShort(channels.toShort())
        buffer.putInt(config.samplingRate)
        // Byte rate: 16000 Hz mono 16-bit gives 16000 * 1 * 16 / 8 = 32000 bytes a second. The
        // next field, block align, is 2 bytes for one frame.
        buffer.putInt(config.samplingRate * channels * bits / 8)
        buffer.putShort((channels * bits / 8).toShort())
        buffer.putShort(bits.toShort())
        buffer.put("data".toByteArray())
        buffer.putInt((totalLength - HEADER_SIZE).toInt())
        return buffer.array()
    }

    companion object {
        const val HEADER_SIZE = 44
    }
}
