package com.tuya.smart.device.list

import com.tuya.smart.device.list.api.ui.DeviceListState
import com.tuya.smart.device.list.api.ui.DeviceListStateHandler
import unnamed.ServiceLocator

/** Once the list has drawn the first cards, lets the rest of them come (acc 1 updating -> acc 2). */
internal class UiObserver(private val stateHolder: DeviceListStateHandler) {
    fun onUiDrawn() {
        if (stateHolder.containsState(DeviceListState.STATE_ACC_1_UPDATING)) {
            ServiceLocator.log("UiObserver => first cards drawn, switch to acc 2")
            stateHolder.switchState(DeviceListState.STATE_ACC_2)
        }
    }
}

/** The observers told when the device list has drawn new cards. */
internal object UiObserverRegistry {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<UiObserver>()

    fun addObserver(observer: UiObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: UiObserver) {
        observers.remove(observer)
    }

    fun notifyDrawn() {
        for (observer in observers) {
            observer.onUiDrawn()
        }
    }
}
