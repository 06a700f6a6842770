package com.tuya.smart.device.list.api.data

/** Hears each change of the cards; isSdkResponse when it came from a load of the home's devices. */
interface IDataUpdateListener {
    fun onDataUpdate(dataContainer: IDeviceUIDataContainer, isSdkResponse: Boolean)
}
