package com.tuya.smart.device.list.api.data

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.sdk.bean.DeviceBean

/** The device list's data: what the cards are made from, and the changes the resident makes. */
interface IDeviceDataApi {
    fun canAddDevice(): Boolean
    fun getDeviceBean(devId: String): DeviceBean?
    fun updateShowAllSubItems(bean: HomeItemUIBean, showAll: Boolean)
    fun refresh()

    /** Loads the current home's devices (from what the SDK keeps when useCache and it has them) and answers the callback. */
    fun requestDeviceData(callback: IDeviceRequestCallback, useCache: Boolean)

    /** The cards are made again from what the SDK keeps. */
    fun updateCache()
}
