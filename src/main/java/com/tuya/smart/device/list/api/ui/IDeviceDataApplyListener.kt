package com.tuya.smart.device.list.api.ui

import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** Told before the list shows new data, and once it has. */
interface IDeviceDataApplyListener {
    fun onApplyData(rooms: List<IRoomUIBean>, devices: List<HomeItemUIBean>)

    fun onDataApply(rooms: List<IRoomUIBean>, devices: List<HomeItemUIBean>) {
        onApplyData(rooms, devices)
    }

    fun onDataApplied()
}
