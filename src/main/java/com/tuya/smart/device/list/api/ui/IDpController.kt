package com.tuya.smart.device.list.api.ui

import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** Sends a card's data points to its device. */
interface IDpController {
    fun switchItem(bean: HomeItemUIBean)
    fun clickDp(bean: HomeItemUIBean, data: ClientDpUiBean)
    fun longClickItem(bean: HomeItemUIBean)
}
