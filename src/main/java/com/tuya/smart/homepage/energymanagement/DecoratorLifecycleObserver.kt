/*
 * Forwards Android lifecycle events from a LifecycleOwner to ViewDecoratorHelper's static handlers
 * for the decorator held by this observer, then makes a fixed run of Tracer calls after every
 * event.
 */
package com.tuya.smart.homepage.energymanagement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.Tracer

class DecoratorLifecycleObserver : LifecycleEventObserver {

    /**
     * Must be assigned before the first event arrives; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var decorator: ViewDecoratorHelper

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE, ON_START, ON_STOP and ON_ANY all fall to handleOther, which receives no
        // arguments and so gets neither the decorator nor the owner.
        when (event) {
            Lifecycle.Event.ON_RESUME -> ViewDecoratorHelper.handleResume(decorator)
            Lifecycle.Event.ON_PAUSE -> ViewDecoratorHelper.handlePause(decorator)
            // Unlike resume and pause, destroy also passes the source owner and this observer
            // along with the decorator.
            Lifecycle.Event.ON_DESTROY -> ViewDecoratorHelper.handleDestroy(
                decorator,
                source,
                this
            )
            else -> ViewDecoratorHelper.handleOther()
        }
        // These calls run after whichever handler was chosen, for every event including
        // ON_DESTROY.
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
    }
}
