package com.tuya.smart.device.list.api.data.minor

/** The list's minor data: its listeners and what handles its events. */
interface IMinorDataRepositoryProvider {
    val cacheManager: IMinorDataCacheManager?
    val eventHandler: IMinorDataEventHandler
}
