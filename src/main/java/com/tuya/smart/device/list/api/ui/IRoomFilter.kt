/*
 * Room filtering for home items: applyRoomFilter returns nothing, filterRooms returns the items
 * for the given room, and showRoomInfo says whether room details are shown.
 */
package com.tuya.smart.device.list.api.ui

import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/**
 * 房间过滤
 */
interface IRoomFilter {

    /**
     * 过滤规则
     */
    fun applyRoomFilter(items: List<HomeItemUIBean>, roomUIBean: IRoomUIBean)

    /**
     * 过滤规则
     */
    fun filterRooms(items: List<HomeItemUIBean>, roomUIBean: IRoomUIBean): List<HomeItemUIBean>

    /**
     * 是否显示房间信息
     */
    fun showRoomInfo(): Boolean

    companion object
}
