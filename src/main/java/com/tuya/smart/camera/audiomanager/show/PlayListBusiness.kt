/*
 * Wraps three server calls for an audio list tied to a device and a code: fetching the list,
 * deleting an entry by id, and renaming one. Each method builds an ApiParams for a fixed API name
 * at version "1.0", marks it as needing a logged-in session, and posts its arguments. It then
 * hands the request to the inherited asyncRequest, which gives the listener a response parsed as
 * the class passed in. No state is kept between calls.
 */
package com.tuya.smart.camera.audiomanager.show

import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.camera.audiomanager.show.bean.AudioListBean

class PlayListBusiness : Business() {

    fun getPlayList(devId: String, code: String, listener: ResultListener<AudioListBean?>?) {
        val apiParams = ApiParams(API_AUDIO_LIST_GET, "1.0").apply {
            setSessionRequire(true)
            putPostData("devId", devId)
            putPostData("code", code)
        }
        this.asyncRequest(apiParams, AudioListBean::class.java, listener)
    }
    /**
     * Sends the same request as getPlayList, but the response comes back as an unparsed JSON
     * object instead of an AudioListBean.
     */
    fun getPlayListRaw(devId: String, code: String, listener: ResultListener<JSONObject?>?) {
        val apiParams = ApiParams(API_AUDIO_LIST_GET, "1.0").apply {
            setSessionRequire(true)
            putPostData("devId", devId)
            putPostData("code", code)
        }
        this.asyncRequest(apiParams, JSONObject::class.java, listener)
    }
    fun deleteAudio(id: Long, devId: String, code: String, listener: ResultListener<Boolean?>?) {
        val apiParams = ApiParams(API_AUDIO_ID_DELETE, "1.0").apply {
            setSessionRequire(true)
            putPostData("id", id)
            putPostData("devId", devId)
            putPostData("code", code)
        }
        // javaPrimitiveType gives the primitive boolean class, so the response is read as a plain
        // true or false result.
        this.asyncRequest(apiParams, Boolean::class.javaPrimitiveType, listener)
    }

    fun updateAudio(id: Long, devId: String, code: String, name: String, listener: ResultListener<String?>?) {
        val apiParams = ApiParams(API_AUDIO_ID_UPDATE, "1.0").apply {
            setSessionRequire(true)
            putPostData("id", id)
            putPostData("devId", devId)
            putPostData("code", code)
            putPostData("name", name)
        }
        asyncRequest(apiParams, String::class.java, listener)
    }

    /**
     * These API names choose the server endpoint, and each is paired with version "1.0" in the
     * methods above.
     */
    companion object {
        private const val API_AUDIO_LIST_GET: String = "tuya.m.audio.by.code.get"
        private const val API_AUDIO_ID_DELETE: String = "tuya.m.audio.by.code.id.delete"
        private const val API_AUDIO_ID_UPDATE: String = "tuya.m.audio.by.code.id.update"
    }
}
