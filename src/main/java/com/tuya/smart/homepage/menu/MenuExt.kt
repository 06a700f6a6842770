package com.tuya.smart.homepage.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** addObserver under the short name the menu service calls. */
internal fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
