package com.tuya.smart.device.list.api.data.minor

/** Hears a change of a minor data item of type T. */
interface IMinorDataStateChangeListener<T> {
    fun onStateChanged(item: T)
}
