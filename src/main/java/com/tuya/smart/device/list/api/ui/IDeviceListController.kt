/*
 * Callbacks for taps on the device list: on a card, its switch, one of its data points, its scene
 * or hub entry, a long press, and the add and share entries.
 */
package com.tuya.smart.device.list.api.ui

import com.tuya.smart.device.list.api.bean.ClientDpUiBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** What the device list does with the resident's taps. */
interface IDeviceListController {
    fun onAddDeviceClick()
    fun onItemSwitchClick(uiBean: HomeItemUIBean)
    fun onReceiveShareClick()
    fun onShowQuickDpClick(bean: HomeItemUIBean)
    fun onDpClick(bean: HomeItemUIBean, data: ClientDpUiBean)
    fun onItemClick(uiBean: HomeItemUIBean)
    fun onAddSceneClick()
    fun onItemLongClick(bean: HomeItemUIBean)
    fun onDeviceSceneClick(bean: HomeItemUIBean)
    fun onHubMoreDeviceClick(uiBean: HomeItemUIBean)
}
