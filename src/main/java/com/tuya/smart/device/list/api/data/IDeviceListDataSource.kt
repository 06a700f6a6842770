package com.tuya.smart.device.list.api.data

/** The home's device list data as a request for it answers (`IDeviceRequestCallback`). */
interface IDeviceListDataSource
