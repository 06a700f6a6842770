package com.tuya.smart.commonbiz.api

import unnamed.BaseService

/** The devices' service of the home page: told when another house becomes the current one. */
abstract class AbsDeviceService : BaseService() {
    abstract fun onFamilyChanged()
}
