package com.tuya.smart.device.list.data

/** Shows the device list's cards again. */
interface IUIUpdater {
    fun updateUI(needUpdateDeviceUI: Boolean)
}
