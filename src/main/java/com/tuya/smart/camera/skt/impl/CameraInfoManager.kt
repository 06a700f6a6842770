package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.skt.api.TYCameraTaskObserver
import com.tuya.smart.camera.skt.impl.office.AsyncOffice
import com.tuya.smart.camera.skt.impl.office.BaseOffice
import com.tuya.smart.camera.skt.impl.office.SyncOffice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the cameras share: the task observers every camera's events are told to, and each
 * camera's two offices (events in turn, and events at once).
 */
object CameraInfoManager {

    private val observers = CopyOnWriteArrayList<TYCameraTaskObserver>()
    private val syncOffices = ConcurrentHashMap<String, BaseOffice>()
    private val asyncOffices = ConcurrentHashMap<String, BaseOffice>()

    fun addTaskObserver(observer: TYCameraTaskObserver) {
        observers.addIfAbsent(observer)
    }

    fun removeTaskObserver(observer: TYCameraTaskObserver) {
        observers.remove(observer)
    }

    fun getOffice(devId: String, isAsync: Boolean): BaseOffice {
        return if (isAsync) {
            asyncOffices.getOrPut(devId) { AsyncOffice(devId) }
        } else {
            syncOffices.getOrPut(devId) { SyncOffice(devId) }
        }
    }

    fun notifyObserver(action: (TYCameraTaskObserver) -> Unit) {
        observers.forEach(action)
    }
}
