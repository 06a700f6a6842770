/*
 * Routes a request by handing it to a community navigator, then makes a fixed run of tracer calls.
 * The route override keeps one navigator per plugin instance, creates it on the first call, and
 * reuses it for later paths. The flags argument is accepted but not passed on.
 */
package com.tuya.smart.comm.jsnative.bridge;

import android.content.Context;
import android.os.Bundle;

import unnamed.BaseRoutePlugin;
import unnamed.CommunityNavigator;
import unnamed.Tracer;

public class CommunityJsNativeBridgeApp extends BaseRoutePlugin {

    /**
     * Null until the first route call; after that, the same navigator serves every later call on
     * this plugin instance.
     */
    private CommunityNavigator bridge;

    @Override
    public void route(Context context, String path, Bundle bundle, int flags) {
        if (bridge == null) {
            bridge = new CommunityNavigator();
        }
        // Forwards context, path and bundle; the flags parameter stops here and has no effect on
        // navigation.
        bridge.navigate(context, path, bundle);
        // Fixed sequence of marker calls after routing
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.mark();
    }
}
