package com.tuya.component.base

import androidx.lifecycle.ViewModel
import mvvm.capability.CapabilityAware
import mvvm.capability.CapabilityManager

/** A screen's view model that uses the screen's capabilities (dialogs, image pick, ...) once the screen hands them in. */
open class BaseViewModel : ViewModel(), CapabilityAware {
    override var capabilityManager: CapabilityManager? = null

    fun capabilityManager(): CapabilityManager? = capabilityManager
}
