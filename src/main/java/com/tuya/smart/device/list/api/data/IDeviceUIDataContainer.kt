package com.tuya.smart.device.list.api.data

import com.tuya.smart.device.list.api.bean.RoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** The cards of the current home by id, and its rooms. */
interface IDeviceUIDataContainer {
    fun getRoomList(): List<RoomUIBean>
    fun getMap(): Map<String, HomeItemUIBean>
}
