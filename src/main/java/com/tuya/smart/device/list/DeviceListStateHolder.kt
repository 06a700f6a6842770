package com.tuya.smart.device.list

import com.tuya.smart.device.list.api.ui.DeviceListState
import com.tuya.smart.device.list.api.ui.DeviceListStateHandler

/** The device list's one state; each switch is told to the listeners with its reason. */
class DeviceListStateHolder : DeviceListStateHandler() {
    @Volatile
    private var state = DeviceListState.STATE_NORMAL

    override fun switchState(currentState: DeviceListState, op: String) {
        val old = state
        state = currentState
        for (listener in listeners) {
            listener.onStateChanged(old, currentState, op)
        }
    }

    override fun containsState(vararg states: DeviceListState?): Boolean = states.contains(state)
}
