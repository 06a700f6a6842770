/*
 * Relays each lifecycle event of the observed owner to a decorator: resume and pause map directly,
 * destroy also hands over the owner and this observer, and every other event goes to
 * ViewDecorator.onOtherEvent.
 */
package com.tuya.smart.homepage.election

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards lifecycle events of the observed owner to [decorator].
 */
class ViewDecorator2 : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> decorator.onResume()
            Lifecycle.Event.ON_PAUSE -> decorator.onPause()
            Lifecycle.Event.ON_DESTROY -> decorator.onDestroy(
                source,
                this
            )
            else -> ViewDecorator.onOtherEvent()
        }
    }

    /**
     * Must be assigned before the first event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var decorator: ViewDecorator

}
