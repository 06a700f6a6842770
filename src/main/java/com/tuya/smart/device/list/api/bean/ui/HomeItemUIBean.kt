package com.tuya.smart.device.list.api.bean.ui

import com.tuya.smart.device.list.api.bean.SceneRecommendUIBean
import java.io.Serializable

/**
 * One card of the device list: a device or a group, as the list shows it.
 */
open class HomeItemUIBean : Serializable, IHomeUIItem {
    var id: String = ""
    var title: String? = null
    var iconUrl: String? = null
    var isGroup: Boolean = false
    var isOnline: Boolean = false
    var isShared: Boolean = false
    /** The product's category ("sp" a camera), null for a group. */
    var category: String? = null
    /** 0: the item has no switch; 1: on; 2: off. */
    var switchStatus: Int = 0
    var roomBelong: String? = null
    var roomBelongList: List<Long>? = null
    var clientSortId: Long = 0
    var roomSortId: Long = 0
    var isShowAllSubItems: Boolean = false
    /** Whether the device's firmware is being upgraded. */
    var isUpdating: Boolean = false
    /** The functions (data points) the card offers besides its switch. */
    var clientDpList: List<com.tuya.smart.device.list.api.bean.ClientDpUiBean> = emptyList()
    var sceneRecommendUIBean: SceneRecommendUIBean? = null
}
