/*
 * Receives P2P session status changes, lets the base class handle them first, then forwards them,
 * tagged with this listener's device id, to every observer known to CameraInfoManager.
 */
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.skt.api.TYCameraTaskObserver

class SktP2pCameraListener(val devId: String) : AbsP2pCameraListener() {
    override fun onSessionStatusChanged(camera: Any?, sessionId: Int, sessionStatus: Int) {
        super.onSessionStatusChanged(camera, sessionId, sessionStatus)
        CameraInfoManager.notifyObserver { it: TYCameraTaskObserver ->
            it.onSessionStatusChanged(devId, sessionId, sessionStatus)
        }
    }

}
