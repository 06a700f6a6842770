package com.tuya.smart.device.list.data

/** Loads the device list's cards of the current home again. */
interface ICacheUpdater {
    fun updateCache()
}
