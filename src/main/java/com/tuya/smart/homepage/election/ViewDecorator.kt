package com.tuya.smart.homepage.election

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A decoration of a home page view that follows its page's lifecycle: the page's observer
 * ([ViewDecorator2], `energymanagement.DecoratorLifecycleObserver`) hands it resume, pause and destroy.
 * It knows whether its page is showing, and when the page is destroyed it stops observing it.
 */
open class ViewDecorator {

    var isResumed = false
        private set

    open fun onResume() {
        isResumed = true
    }

    open fun onPause() {
        isResumed = false
    }

    open fun onDestroy(owner: LifecycleOwner, observer: LifecycleObserver) {
        isResumed = false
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
