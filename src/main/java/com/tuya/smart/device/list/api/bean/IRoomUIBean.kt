package com.tuya.smart.device.list.api.bean

/** A page of the device list: a room, or all devices (-1). */
interface IRoomUIBean {
    val id: Long
    val name: String?
}
