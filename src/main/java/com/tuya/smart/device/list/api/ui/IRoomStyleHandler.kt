package com.tuya.smart.device.list.api.ui

import com.tuya.smart.device.list.api.bean.IRoomUIBean

/** How a room's page of cards is laid out: the number of cards a row. */
interface IRoomStyleHandler {
    fun getSpanCount(room: IRoomUIBean): Int
}
