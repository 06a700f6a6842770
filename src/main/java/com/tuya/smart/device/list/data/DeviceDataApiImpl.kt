/*
 * Serves the device list's data from the home SDK's cache and the UI data container: device beans
 * by id, refreshing the cards, and a card's show-all-sub-items flag. requestDeviceData answers at
 * once from cache when useCache is set and the current home is cached. Otherwise it fetches the
 * home detail, refreshes the container's cache and then reports success. The second argument of
 * onSuccess is true for the cached answer and false after a fetch.
 */
package com.tuya.smart.device.list.data

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.device.list.api.data.IDeviceDataApi
import com.tuya.smart.device.list.api.data.IDeviceListDataSource
import com.tuya.smart.device.list.api.data.IDeviceRequestCallback
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import unnamed.ServiceLocator
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean
import unnamed.DeviceUiDataContainer

/** The device list's data as the cards and the controller use it. */
class DeviceDataApiImpl : IDeviceDataApi {
    override fun canAddDevice(): Boolean = true

    override fun getDeviceBean(devId: String): DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)

    override fun updateShowAllSubItems(bean: HomeItemUIBean, showAll: Boolean) {
        // An unknown card id changes nothing, yet the container is still told to update.
        DeviceUiDataContainer.map[bean.id]?.isShowAllSubItems = showAll
        DeviceUiDataContainer.notifyUpdate(true)
    }

    override fun refresh() {
        // refresh and updateCache both do the same thing: they refresh the container's cache.
        DeviceUiDataContainer.refreshCache()
    }

    override fun requestDeviceData(callback: IDeviceRequestCallback, useCache: Boolean) {
        // With no family service the home id falls to 0, and that id is then used as is for both
        // the cache lookup and the request.
        val homeId = ServiceLocator.findService(AbsFamilyService::class)?.getCurrentHomeId() ?: 0L
        val dataSource = object : IDeviceListDataSource {}
        if (useCache && TuyaHomeSdk.getDataInstance().getHomeBean(homeId) != null) {
            callback.onSuccess(dataSource, true)
            return
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {
                DeviceUiDataContainer.refreshCache()
                callback.onSuccess(dataSource, false)
            }

            // A failed fetch leaves the cache as it was and hands the SDK's code and message on
            // unchanged.
            override fun onError(errorCode: String?, errorMsg: String?) = callback.onError(errorCode, errorMsg)
        })
    }

    override fun updateCache() = DeviceUiDataContainer.refreshCache()
}
