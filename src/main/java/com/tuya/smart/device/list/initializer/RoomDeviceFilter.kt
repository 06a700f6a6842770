/*
 * Narrows a home's device items to the selected room, then orders them with a RoomItemSorter.
 * filterRooms returns the matching items, and applyRoomFilter sorts a given list for a room in
 * place.
 */
package com.tuya.smart.device.list.initializer

import com.tuya.smart.commonbiz.api.family.FamilyConfig
import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.ui.IRoomFilter
import unnamed.ServiceLocator

/**
 * 房间设备的过滤和展示
 */
class RoomDeviceFilter : IRoomFilter {

    /**
     * The sorter is built on the first sort only, so a filter that never sorts never creates one.
     */
    private val sorterLazy = lazy { RoomItemSorter() }

    private val sorter: RoomItemSorter
        get() = sorterLazy.value

    /**
     * 根据下拉菜单过滤需要展示的设备列表
     * @param list 全屋设备
     * @param room 选择的room
     * @return 返回过滤对应room的设备
     */
    override fun filterRooms(list: List<HomeItemUIBean>, room: IRoomUIBean): List<HomeItemUIBean> {
        // Room id -1 keeps every item. Id -2 keeps items that ServiceLocator reports as
        // unassigned, plus shared items. Any other id keeps items whose roomBelongList contains
        // that id, and an item with a null roomBelongList is left out.
        return when (room.id) {
            //全屋
            -1L -> list
            //未分配
            -2L -> list.filter { ServiceLocator.isUnassigned(it) || it.isShared }
            //普通房间
            else -> list.filter { it.roomBelongList?.contains(room.id) ?: false }
        }
    }

    /**
     * 设备排序
     * @param list 对应room的设备列表
     * @param room 选择的room
     */
    override fun applyRoomFilter(list: List<HomeItemUIBean>, room: IRoomUIBean) {
        sorter.sort(list, room)
    }

    /**
     * 是否显示房间信息
     */
    override fun showRoomInfo() = FamilyConfig.isShowRoomInfo()
}
