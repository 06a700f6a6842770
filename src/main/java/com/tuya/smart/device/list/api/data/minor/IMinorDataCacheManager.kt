package com.tuya.smart.device.list.api.data.minor

/** Keeps the listeners of each kind of minor data. */
interface IMinorDataCacheManager {
    fun <T> register(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>)
    fun <T> unregister(clazz: Class<T>, listener: IMinorDataStateChangeListener<T>)
}
