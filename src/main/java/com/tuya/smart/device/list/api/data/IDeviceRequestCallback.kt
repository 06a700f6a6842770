package com.tuya.smart.device.list.api.data

/** Hears the answer to a request for the home's device list: the data, and whether it came from the cache. */
interface IDeviceRequestCallback {
    fun onSuccess(iDeviceListDataSource: IDeviceListDataSource, ifCache: Boolean)

    fun onError(errorCode: String?, errorMsg: String?)
}
