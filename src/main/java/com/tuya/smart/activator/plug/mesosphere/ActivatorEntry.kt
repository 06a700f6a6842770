package com.tuya.smart.activator.plug.mesosphere

import android.app.Activity
import com.tuya.smart.homepage.api.AbsHomepageService
import unnamed.ServiceLocator

/** The pairing part's entry for the device list: adding a device goes to the home page's add. */
class ActivatorEntry private constructor() {
    fun startAddDevice(activity: Activity) {
        ServiceLocator.getService(AbsHomepageService::class)?.addDevice(activity)
    }

    companion object {
        @JvmStatic
        val instance: ActivatorEntry by lazy { ActivatorEntry() }
    }
}
