/*
 * Builds two session-bound cloud requests, each with version 1.0 post parameters and an
 * asynchronous answer through the given listener. The first asks for the upload target of a
 * device's function code. The second posts a clip's fields to create its record.
 */
package com.tuya.smart.camera.audiomanager.network

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.camera.audiomanager.network.bean.AudioUrlGetBean

/**
 * The cloud calls of a voice clip upload: where to put the file, then the clip's record.
 */
class UploadBusiness : Business() {

    fun getAudioUploadUrl(devId: String, code: String, listener: ResultListener<AudioUrlGetBean>) {
        val apiParams = ApiParams(API_AUDIO_UPLOAD_URL_GET, "1.0").apply {
            setSessionRequire(true)
            putPostData("devId", devId)
            putPostData("code", code)
        }
        asyncRequest(apiParams, AudioUrlGetBean::class.java, listener)
    }

    /** Answers the new clip's id. */
    fun uploadAudioInfo(audioInfo: Map<String, Any>, listener: ResultListener<Int>) {
        val apiParams = ApiParams(API_AUDIO_ADD, "1.0").apply {
            setSessionRequire(true)
            // Each map entry becomes one post field under its own key, so the caller chooses the
            // field names and values.
            audioInfo.forEach { putPostData(it.key, it.value) }
        }
        // Int::class.javaObjectType asks for the boxed java.lang.Integer, matching the listener's
        // Int type, rather than the primitive int class.
        asyncRequest(apiParams, Int::class.javaObjectType, listener)
    }

    companion object {
        private const val API_AUDIO_UPLOAD_URL_GET: String = "tuya.m.audio.by.code.upload.url.get"
        private const val API_AUDIO_ADD: String = "tuya.m.audio.by.code.add"
    }
}
