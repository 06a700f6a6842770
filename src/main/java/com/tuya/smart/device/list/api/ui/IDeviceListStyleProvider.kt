/*
 * Supplies the room style handlers used when styling the device list.
 */
package com.tuya.smart.device.list.api.ui

/**
 * 设备列表样式提供者
 */
interface IDeviceListStyleProvider {

    companion object

    /**
     * 获取房间样式处理器列表
     */
    fun getRoomStyleHandlers(): List<IRoomStyleHandler>
}
