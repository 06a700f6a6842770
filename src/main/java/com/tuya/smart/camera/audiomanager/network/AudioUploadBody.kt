/*
 * Passes a wrapped request body through unchanged while counting it. writeTo routes the body's
 * bytes through a counting sink, which after each write hands the callback the bytes written so
 * far divided by contentLength.
 */
package com.tuya.smart.camera.audiomanager.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * A request body that tells the share of its bytes written so far (0 to 1).
 */
class AudioUploadBody(private val body: RequestBody, private val progress: (Float) -> Unit) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                progress(written.toFloat() / total)
            }
        }.buffer()
        body.writeTo(counting)
        // Flushing pushes the bytes the buffer still holds into the counting sink, so the last
        // progress call comes before writeTo returns.
        counting.flush()
    }
}
