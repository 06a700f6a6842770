package com.tuya.smart.commonbiz.api

import unnamed.BaseService

/** The devices' service of the home page: told when another house becomes the current one. */
abstract class AbsDeviceService : BaseService() {
    abstract fun onFamilyChanged()

    /** Told that a device of the type changed. */
    abstract fun onDeviceUpdated(type: String?, devId: String?)

    /** Told that a gateway was removed. */
    abstract fun onDeviceRemoved(gwDevId: String?)

    /** Told of a product's device event. */
    abstract fun onDeviceEvent(pid: Long)

    /** Told of a product's device event, for the device. */
    abstract fun onDeviceEvent(pid: Long, devId: String?)

    /** Told to stop telling the listener of the devices' state (for the device, or for all of them when devId is null). */
    abstract fun unregisterDeviceListener(listener: OnDeviceStatusListener?, devId: String?)
}
