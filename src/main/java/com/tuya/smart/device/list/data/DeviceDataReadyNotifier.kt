/*
 * Holds callbacks and fans ready or error results out to them. The copy-on-write list lets a
 * callback add or remove callbacks while a notify loop runs, because each loop walks a snapshot of
 * the list.
 */
package com.tuya.smart.device.list.data

import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallbackWithError
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import java.util.concurrent.CopyOnWriteArrayList

/** Tells its callbacks once the home's devices have loaded, or could not. */
class DeviceDataReadyNotifier {
    private val callbacks = CopyOnWriteArrayList<OnDeviceDataReadyCallback>()

    fun addCallback(callback: OnDeviceDataReadyCallback) {
        // A callback that is already held is not added a second time.
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: OnDeviceDataReadyCallback) {
        callbacks.remove(callback)
    }

    fun notifyReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
        for (callback in callbacks) {
            callback.onDataReady(devices, groups)
        }
    }

    fun notifyError(errorCode: String?, errorMsg: String?) {
        // Only callbacks that also implement the error interface hear errors; the others are
        // skipped.
        for (callback in callbacks) {
            (callback as? OnDeviceDataReadyCallbackWithError)?.onError(errorCode, errorMsg)
        }
    }
}
