/*
 * Wraps one device's P2P camera, created lazily from that device's SDK provider, behind the
 * ISktCamera interface. Events are packed into EventMsg objects and delivered to an office that
 * CameraInfoManager picks by device id and sync mode. Observers are kept both in a local list and
 * in CameraInfoManager, and the local list decides when the shared SktP2pCameraListener is
 * attached to or detached from the P2P camera. Status queries read the camera's current
 * CameraStatus for each requested key.
 */
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.camera.sdk.bean.CameraStatus
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.panelimpl.base.util.UICameraFactory
import com.tuya.smart.camera.skt.api.ISktCamera
import com.tuya.smart.camera.skt.api.TYCameraEvent
import com.tuya.smart.camera.skt.api.TYCameraStatus
import com.tuya.smart.camera.skt.api.TYCameraTaskCallback
import com.tuya.smart.camera.skt.api.TYCameraTaskObserver
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.IHandler

class SktCameraImpl(private val devId: String) : ISktCamera, IHandler {

    /**
     * The device bean lookup and factory call run on first use of cameraP2P, from any member;
     * later calls reuse that instance.
     */
    private val cameraP2PDelegate = lazy {
        val createCameraP2P = UICameraFactory.createCameraP2P(
            CameraConstant.getSdkProvider(
                TuyaIPCSdk.getHomeProxy().dataInstance.getDeviceBean(
                    devId
                )
            ), devId
        )
        createCameraP2P
    }

    private val cameraP2P: ITuyaSmartCameraP2P<Any> by cameraP2PDelegate

    private val observers = mutableListOf<TYCameraTaskObserver>()

    private val p2pListenerProxyDelegate = lazy {
        val listener = SktP2pCameraListener(devId)
        listener
    }

    private val p2pListenerProxy: SktP2pCameraListener by p2pListenerProxyDelegate

    override fun addTaskObserver(observer: TYCameraTaskObserver) {
        // The P2P listener is registered only while at least one observer exists
        if (observers.isEmpty()) {
            cameraP2P.registerP2PCameraListener(p2pListenerProxy)
        }
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
        CameraInfoManager.addTaskObserver(observer)
    }

    override fun bindCameraView(view: Any) {
        cameraP2P.generateCameraView(view)
    }

    override fun dispatchEvent(
        event: TYCameraEvent,
        params: Map<String, Any>?,
        isAsync: Boolean,
        callback: TYCameraTaskCallback?,
    ) {
        // A null params becomes an empty mutable map, so the message and its callback always get a
        // non-null map.
        val p = params ?: mutableMapOf<String, Any>()
        val devId = this.devId
        val office = CameraInfoManager.getOffice(devId, isAsync)
        // The same map instance p goes to both the message and the callback.
        val msg = EventMsg(devId, event, p, isAsync, SktImplCallback(callback, devId, event, p), this)
        office.deliver(msg)
    }

    override fun getCamera(): ITuyaSmartCameraP2P<*> {
        return cameraP2P
    }

    /**
     * A null list yields an empty map; keys other than CONNECT and PREVIEW are left out of the
     * result, and each matching key reads a fresh CameraStatus.
     */
    override fun getCameraStatus(status: List<TYCameraStatus>?): Map<TYCameraStatus, Any?> {
        val res = mutableMapOf<TYCameraStatus, Any?>()
        status?.forEach {
            when (it) {
                TYCameraStatus.CONNECT -> {
                    val sta: CameraStatus = cameraP2P.getCameraStatus()
                    res[it] = sta.connect
                }
                TYCameraStatus.PREVIEW -> {
                    val sta: CameraStatus = cameraP2P.getCameraStatus()
                    res[it] = sta.preview
                }
                else -> {}
            }
        }
        return res
    }

    override fun removeTaskObserver(observer: TYCameraTaskObserver) {
        observers.remove(observer)
        // This also runs when the observer was not in the list, so removal is attempted whenever
        // the list is empty.
        if (observers.isEmpty()) {
            cameraP2P.removeOnP2PCameraListener(p2pListenerProxy)
        }
        CameraInfoManager.removeTaskObserver(observer)
    }

}
