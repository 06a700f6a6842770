/*
 * Serves the homepage device list straight from the device-list data hub by exposing it as an
 * ItemProvider.
 */
package com.tuya.smart.homepage.common.block.common.device

import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.ItemProvider
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * 以 IUIDataHub 中的数据作为主页设备列表的数据源
 */
internal class DeviceListProvider(private val dataHub: IUIDataHub) : ItemProvider<DeviceBean>() {
    /**
     * Queries the hub on every call and keeps no copy of its own.
     */
    override fun getItems(): List<HomeItemUIBean> {
        return dataHub.getItemList()
    }
}
