/*
 * Turns the one lifecycle callback into one open method per event, each empty by default, so an
 * observer such as the home-change watcher's overrides only the hook it uses, here onDestroy.
 */
package com.tuya.smart.homepage.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer whose subclasses override only the events they need. */
open class SimpleLifecycleWrapper : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events with no hook of their own, such as ON_ANY, fall to the empty else branch and are
        // ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            else -> {}
        }
    }

    open fun onCreate(owner: LifecycleOwner) {}
    open fun onStart(owner: LifecycleOwner) {}
    open fun onResume(owner: LifecycleOwner) {}
    open fun onPause(owner: LifecycleOwner) {}
    open fun onStop(owner: LifecycleOwner) {}
    open fun onDestroy(owner: LifecycleOwner) {}
}
