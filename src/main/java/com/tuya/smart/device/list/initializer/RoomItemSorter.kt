/*
 * Sorts device item lists in place, picking one of two comparators by the room id.
 */
package com.tuya.smart.device.list.initializer

import com.tuya.smart.device.list.api.bean.IRoomUIBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import java.util.Collections
import java.util.Comparator

/**
 * 设备列表ui的排序
 *
 */
class RoomItemSorter {

    //根据排序字段排序
    private val clientSortComparator = Comparator<HomeItemUIBean> { lhs, rhs ->
        when {
            // Orders by clientSortId from high to low: with ids 5 and 3, the item with 5 comes
            // first.
            rhs.clientSortId > lhs.clientSortId -> 1
            rhs.clientSortId == lhs.clientSortId -> 0
            else -> -1
        }
    }

    //根据房间内排序字段排序
    private val roomSortComparator = Comparator<HomeItemUIBean> { lhs, rhs ->
        when {
            // Orders by roomSortId from low to high, the opposite direction to
            // clientSortComparator: 3 sorts before 5.
            rhs.roomSortId > lhs.roomSortId -> -1
            rhs.roomSortId == lhs.roomSortId -> 0
            else -> 1
        }
    }

    /**
     * 设备列表进行排序
     * 全屋和未分配按clientSortId排序，其他房间按roomSortId排序
     *
     * @param list 设备集合
     * @param room 选择的room
     */
    fun sort(list: List<HomeItemUIBean>, room: IRoomUIBean) {
        // The list is reordered in place, so the list passed in must be mutable at runtime.
        // Collections.sort is stable, so items with equal sort ids keep their order.
        if (room.id == -1L || room.id == -2L) {
            Collections.sort(list, clientSortComparator)
        } else {
            Collections.sort(list, roomSortComparator)
        }
    }

}
