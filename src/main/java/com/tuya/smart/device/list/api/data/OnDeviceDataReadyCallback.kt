/*
 * Every method has a default body, and each default forwards down one chain, onDataReady to
 * onDevicesReady to onDeviceDataReady, so an implementer can override the level it expects to be
 * called at.
 */
package com.tuya.smart.device.list.api.data

import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

/** Hears the home's devices and groups once they have loaded. */
interface OnDeviceDataReadyCallback {
    fun onDataReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
        onDevicesReady(devices, groups)
    }

    fun onDevicesReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
        onDeviceDataReady(devices, groups)
    }

    /**
     * This is the end of the chain, and by default it does nothing.
     */
    fun onDeviceDataReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
    }
}
