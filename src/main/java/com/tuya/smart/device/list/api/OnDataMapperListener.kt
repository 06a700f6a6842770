package com.tuya.smart.device.list.api

/** Hears each item of type T that the device data maps. */
interface OnDataMapperListener<T> {
    fun onMapped(item: T)
}
