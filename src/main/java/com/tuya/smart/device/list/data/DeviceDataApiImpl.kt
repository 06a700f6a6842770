package com.tuya.smart.device.list.data

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean
import unnamed.DeviceUiDataContainer

/** The device list's data as the cards and the controller use it. */
class DeviceDataApiImpl : IDeviceDataApi {
    override fun canAddDevice(): Boolean = true

    override fun getDeviceBean(devId: String): DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)

    override fun updateShowAllSubItems(bean: HomeItemUIBean, showAll: Boolean) {
        DeviceUiDataContainer.map[bean.id]?.isShowAllSubItems = showAll
        DeviceUiDataContainer.notifyUpdate(true)
    }

    override fun refresh() {
        DeviceUiDataContainer.refreshCache()
    }
}
