package com.tuya.smart.device.list

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Lets a presenter that observes lifecycles follow the owner's. */
class LifecycleBinder {
    fun bind(owner: LifecycleOwner, presenter: Any) {
        if (presenter is LifecycleObserver) {
            owner.lifecycle.addObserver(presenter)
        }
    }
}
