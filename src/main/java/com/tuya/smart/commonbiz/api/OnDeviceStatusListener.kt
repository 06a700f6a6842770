package com.tuya.smart.commonbiz.api

/** Hears the home's devices: a device's info, its online state and its data points changing. */
interface OnDeviceStatusListener {
    fun onDevInfoUpdate(devId: String)

    fun onStatusChanged(devId: String, online: Boolean)

    fun onDpUpdate(devId: String, dps: String?)
}
