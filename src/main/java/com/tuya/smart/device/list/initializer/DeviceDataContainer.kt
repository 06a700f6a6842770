/*
 * Serves the room list and the string-keyed item map through IDeviceUIDataContainer by reading
 * them from DeviceUiDataContainer on every call, keeping no state of its own.
 */
package com.tuya.smart.device.list.initializer

import com.tuya.smart.device.list.api.bean.RoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDeviceUIDataContainer
import unnamed.DeviceUiDataContainer

/**
 * 数据包含者，提供房间列表和设备数据
 */
internal class DeviceDataContainer: IDeviceUIDataContainer {
    override fun getRoomList(): List<RoomUIBean> = DeviceUiDataContainer.roomList

    override fun getMap(): Map<String, HomeItemUIBean> = DeviceUiDataContainer.map
}
