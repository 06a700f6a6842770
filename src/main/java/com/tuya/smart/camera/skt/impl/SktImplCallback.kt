/*
 * Forwards the office's task notices for one dispatched event to the caller's optional callback
 * and to the observers held by CameraInfoManager. Begin and end reach the callback first, then
 * every observer.
 */
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.skt.api.ITaskObserver
import com.tuya.smart.camera.skt.api.TYCameraEvent
import com.tuya.smart.camera.skt.api.TYCameraTaskCallback

/**
 * The observer of one dispatched event: its begin and end go to the caller's callback and to
 * every task observer; the other notices go to the observers alone.
 */
class SktImplCallback(
    private val callback: TYCameraTaskCallback?,
    private val devId: String,
    private val event: TYCameraEvent,
    private val params: Map<String, Any>,
) : ITaskObserver {

    override fun onSessionStatusChanged(sessionId: String?, preStatus: Int, currentStatus: Int) {
        CameraInfoManager.notifyObserver { it.onSessionStatusChanged(sessionId, preStatus, currentStatus) }
    }

    override fun onTaskBegin(taskId: String?, event: TYCameraEvent?, taskInfo: MutableMap<String, Any>?) {
        callback?.onBegin()
        // Observers receive the device id in the task id's place, and the event and parameters
        // this callback was built with rather than those passed in.
        CameraInfoManager.notifyObserver { it.onTaskBegin(devId, this.event, params) }
    }

    override fun onTaskEnd(taskId: String?, event: TYCameraEvent?, taskInfo: MutableMap<String, Any>?, code: Int, descri: Any?) {
        // The caller gets the code and description unchanged; a null callback is skipped.
        callback?.onFinish(code, descri)
        CameraInfoManager.notifyObserver { it.onTaskEnd(devId, this.event, params, code, descri) }
    }

    override fun deletePlaybackBegin(taskId: String?) {
        // The remaining notices pass through to observers alone, keeping their own task id.
        CameraInfoManager.notifyObserver { it.deletePlaybackBegin(taskId) }
    }

    override fun downloadPlaybackBegin(taskId: String?) {
        CameraInfoManager.notifyObserver { it.downloadPlaybackBegin(taskId) }
    }

    override fun downloadPlaybackProgress(taskId: String?, percent: Int) {
        CameraInfoManager.notifyObserver { it.downloadPlaybackProgress(taskId, percent) }
    }

    override fun playbackBegin(taskId: String?) {
        CameraInfoManager.notifyObserver { it.playbackBegin(taskId) }
    }
}
