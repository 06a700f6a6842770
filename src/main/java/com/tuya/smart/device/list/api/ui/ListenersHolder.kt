package com.tuya.smart.device.list.api.ui

/** Takes the listener to tell when the list shows new data. */
interface ListenersHolder {
    fun setApplyListener(listener: IDeviceDataApplyListener)
}
