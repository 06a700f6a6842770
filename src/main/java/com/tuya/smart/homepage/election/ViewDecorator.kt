package com.tuya.smart.homepage.election

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A decoration of a home page view that follows its page's lifecycle: the page's observer
 * ([ViewDecorator2], `energymanagement.DecoratorLifecycleObserver`) hands it resume, pause and destroy.
 * When the page is destroyed it stops observing it.
 */
open class ViewDecorator {

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onDestroy(owner: LifecycleOwner, observer: LifecycleObserver) {
        owner.lifecycle.removeObserver(observer)
    }

    companion object {
        /** The lifecycle's other events change nothing for a decoration. */
        @JvmStatic
        fun onOtherEvent() {
        }

        @JvmStatic
        fun handleResume(decorator: ViewDecorator) = decorator.onResume()

        @JvmStatic
        fun handlePause(decorator: ViewDecorator) = decorator.onPause()

        @JvmStatic
        fun handleDestroy(decorator: ViewDecorator, owner: LifecycleOwner, observer: LifecycleObserver) =
            decorator.onDestroy(owner, observer)

        @JvmStatic
        fun handleOther() = onOtherEvent()
    }
}
