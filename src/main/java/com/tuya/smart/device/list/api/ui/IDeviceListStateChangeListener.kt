/*
 * Hears a change of the list's state, from old to new, with a reason.
 */
package com.tuya.smart.device.list.api.ui

interface IDeviceListStateChangeListener {
    fun onStateChanged(oldState: DeviceListState, newState: DeviceListState, reason: String)
}
