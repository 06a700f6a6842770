/*
 * Turns an event message into a postman that makes one P2P call on the message's camera and
 * reports the outcome. getPostman chooses the call from the event and captures the message's
 * parameter map in it. When the postman is handled, it takes the camera from the message's handler
 * and turns the SDK's success or failure into a single onNext call.
 */
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.skt.api.ISktCamera
import com.tuya.smart.camera.skt.api.TYCameraEvent
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.HandleEventResultCallback

/**
 * The postman of an event message: the camera's P2P call that the event names, with the values
 * of its parameters ("year", "month", "day", "startTime", "endTime", "playTime", "clarity",
 * "mute"); null for an event that needs more than the P2P session (snapshots, recordings,
 * downloads, deleting).
 */
object PostManFactory {

    /**
     * Ten seconds in milliseconds, the same limit for every event handled here.
     */
    private const val TIMEOUT = 10_000L

    fun getPostman(msg: EventMsg): IPostman? {
        val p = msg.params
        // Each branch reads its parameters only when the postman runs, so a missing key only shows
        // up then, as 0.
        val call: ((ITuyaSmartCameraP2P<*>, OperationDelegateCallBack) -> Unit) = when (msg.event) {
            TYCameraEvent.CONNECT -> { c, cb -> c.connect(msg.devId, cb) }
            TYCameraEvent.DISCONNECT -> { c, cb -> c.disconnect(cb) }
            TYCameraEvent.PREVIEW -> { c, cb -> c.startPreview(cb) }
            TYCameraEvent.STOP_PREVIEW -> { c, cb -> c.stopPreview(cb) }
            TYCameraEvent.QUERY_DAYS_WITH_DATA -> { c, cb -> c.queryRecordDaysByMonth(int(p, "year"), int(p, "month"), cb) }
            TYCameraEvent.QUERY_TIME_SLICE_DATA_OF_DAY -> { c, cb ->
                c.queryRecordTimeSliceByDay(int(p, "year"), int(p, "month"), int(p, "day"), cb)
            }
            TYCameraEvent.START_PLAYBACK -> { c, cb ->
                c.startPlayBack(int(p, "startTime"), int(p, "endTime"), int(p, "playTime"), cb)
            }
            TYCameraEvent.PAUSE_PLAYBACK -> { c, cb -> c.pausePlayBack(cb) }
            TYCameraEvent.RESUME_PLAYBACK -> { c, cb -> c.resumePlayBack(cb) }
            TYCameraEvent.STOP_PLAYBACK -> { c, cb -> c.stopPlayBack(cb) }
            // Mute is set in live mode, not playback.
            TYCameraEvent.MUTE -> { c, cb -> c.setMute(ICameraP2P.PLAYMODE.LIVE, int(p, "mute"), cb) }
            TYCameraEvent.SET_VIDEO_CLARITY -> { c, cb -> c.setVideoClarity(int(p, "clarity"), cb) }
            TYCameraEvent.START_TALK -> { c, cb -> c.startAudioTalk(cb) }
            TYCameraEvent.STOP_TALK -> { c, cb -> c.stopAudioTalk(cb) }
            else -> return null
        }
        return object : IPostman {
            override fun timeout(): Long = TIMEOUT

            override fun onHandle(msg: EventMsg, callback: HandleEventResultCallback) {
                // The message's handler must be an ISktCamera; its P2P camera receives the call.
                val camera = (msg.handler as ISktCamera).camera
                call(camera, object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                        // Code 0 marks success. Failure passes the SDK's error code with no data.
                        callback.onNext(0, data)
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        callback.onNext(errCode, null)
                    }
                })
            }
        }
    }

    /**
     * A missing or non-numeric parameter reads as 0; a fractional number is truncated, e.g. 7.9
     * becomes 7.
     */
    private fun int(params: Map<String, Any>, key: String): Int = (params[key] as? Number)?.toInt() ?: 0
}
