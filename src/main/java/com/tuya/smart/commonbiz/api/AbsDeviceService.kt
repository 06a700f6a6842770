package com.tuya.smart.commonbiz.api

import unnamed.BaseService

/** The devices' service of the home page: told when another house becomes the current one. */
abstract class AbsDeviceService : BaseService() {
    abstract fun onFamilyChanged()

    /** Told that a device of the type changed. */
    abstract fun J(type: String?, devId: String?)

    /** Told that a gateway was removed. */
    abstract fun onDeviceRemoved(gwDevId: String?)

    /** Told of a product's device event. */
    abstract fun L1(pid: Long)

    /** Told of a product's device event, for the device. */
    abstract fun D1(pid: Long, devId: String?)

    /** Told to stop telling the listener of the devices' state (for the device, or for all of them when devId is null). */
    abstract fun h2(listener: OnDeviceStatusListener?, devId: String?)
}
