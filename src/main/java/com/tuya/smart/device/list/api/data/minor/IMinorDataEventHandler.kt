package com.tuya.smart.device.list.api.data.minor

/** Handles what happens around the list's minor data; 1: the network is back. */
interface IMinorDataEventHandler {
    fun handleEvent(event: Int)
}
