/*
 * Serves as the plugin entry point that hands out ISktCamera objects. Each createCameraSkt call
 * builds a new SktCameraImpl from the given topic, with no caching, so two calls with the same
 * topic give two separate instances.
 */
package com.tuya.smart.camera.skt.impl;

import android.app.Application;

import androidx.annotation.Keep;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.camera.skt.api.ISktCamera;
import com.tuya.smart.camera.skt.api.ISktCameraPlugin;
import com.tuya.smart.camera.utils.chaos.L;

import unnamed.Tracer;

@Keep
public class SktCameraPluginImpl extends AbstractComponentService implements ISktCameraPlugin {
    @Override
    public ISktCamera createCameraSkt(String topic) {
        // The topic is passed to the new instance unchanged, with no check for null or empty
        // values.
        SktCameraImpl impl = new SktCameraImpl(topic);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        return impl;
    }

    @Override
    public void dependencies() {
        // The body consists of Tracer.mark calls only.
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
    }

    @Override
    public void init(Application application) {
        // The Application argument is neither used nor stored here.
        L.d("SktCameraPluginImpl", " init");

    }
}
