/*
 * A mutable room entry whose id defaults to 0 and name to null.
 */
package com.tuya.smart.device.list.api.bean

class RoomUIBean : IRoomUIBean {
    override var id: Long = 0
    override var name: String? = null
}
