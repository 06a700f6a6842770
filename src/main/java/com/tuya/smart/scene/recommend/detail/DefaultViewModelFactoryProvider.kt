/*
 * Hands out an activity's default ViewModel factory through a zero-argument function, so it can be
 * passed wherever a () -> ViewModelProvider.Factory is expected instead of a lambda. Each invoke
 * reads the factory from the activity anew and caches nothing, with Tracer calls made before and
 * after that read.
 */
package com.tuya.smart.scene.recommend.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import unnamed.Tracer

/**
 * Supplies the default ViewModel factory of the given activity.
 */
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The Tracer.mark and Tracer.record(0) calls run in a fixed order around one read of the
     * activity, and none of them can reassign the local value that is returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        // This is the only place the result comes from. ComponentActivity throws here if the
        // activity is not yet attached to its Application, so invoke only after attachment.
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        // Returns the same instance that was read above.
        return defaultViewModelProviderFactory
    }
}
