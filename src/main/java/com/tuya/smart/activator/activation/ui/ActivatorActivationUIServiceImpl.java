/*
 * Opens the device activation page from a mesosphere bean. When the bean is an
 * ActivatorActivationBean, its response and device list are stored in ActivatorCache, and then
 * ActivatorActivity is started with the given context. For any other bean type the method opens
 * nothing. A null bean also opens nothing, because instanceof is false for null. The Tracer calls
 * after the branch run for every input.
 */
package com.tuya.smart.activator.activation.ui;

import android.content.Context;

import com.tuya.smart.activator.activation.ui.activity.ActivatorActivity;
import com.tuya.smart.activator.activation.ui.plug.api.ActivatorActivationUIService;
import com.tuya.smart.activator.activation.ui.plug.api.bean.ActivatorActivationBean;
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean;

import unnamed.Tracer;

public class ActivatorActivationUIServiceImpl extends ActivatorActivationUIService {

    @Override
    public void startActivatorPage(Context context, IMesosphereBean iMesosphereBean) {
        // The cast is guarded by this check, so other IMesosphereBean types never reach
        // ActivatorCache and never open the page.
        if (iMesosphereBean instanceof ActivatorActivationBean) {
            ActivatorActivationBean activatorActivationBean = (ActivatorActivationBean) iMesosphereBean;
            // The response and devices are cached before the activity starts, so anything reading
            // ActivatorCache when the page opens sees this bean's values. Moving the start call
            // first would break that order.
            ActivatorCache.cacheResponse(activatorActivationBean.getResponse());
            ActivatorCache.cacheDevices(activatorActivationBean.getDevices());
            ActivatorActivity.start(context);
        }
        // This sequence is outside the branch, so it runs whether or not a page was requested.
        // When the branch was taken, it runs after ActivatorActivity.start has returned.
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
    }
}
