/*
 * On each resume of the observed owner, checks a pending flag kept for the presenter. If the flag
 * is set, it looks up the home common logic service and sends it the
 * home_back_from_energy_rn_panel event. It then clears the flag whether or not the event was sent,
 * so one pending mark yields at most one event. The other lifecycle callbacks come unchanged from
 * SimpleLifecycleWrapper.
 */
package com.tuya.smart.homepage.energymanagement

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import unnamed.Tracer

class PresenterLifecycleListener : SimpleLifecycleWrapper() {

    /**
     * Must be set before the first onResume. The flag is read and written only through the static
     * LifecycleFlags.isPending and setPending calls.
     */
    lateinit var presenter: LifecycleFlags

    override fun onResume(owner: LifecycleOwner) {
        // These Tracer calls run before the flag check and do not read or change the flag.
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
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
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        // The service is found by its class name. If no service is registered, the safe cast and
        // ?. skip the event without throwing, and the flag is still cleared below.
        if (LifecycleFlags.isPending(presenter)) {
            (MicroContext.getService(AbsHomeCommonLogicService::class.java.name) as AbsHomeCommonLogicService?)
                ?.sendEvent("home_back_from_energy_rn_panel")
        }
        // Clearing after the check means a second resume sends nothing unless the flag has been
        // set again in between.
        LifecycleFlags.setPending(presenter, false)
    }
}
