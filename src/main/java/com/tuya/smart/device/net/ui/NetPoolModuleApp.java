/*
 * Routes a page name to an Activity by looking it up in a static name-to-class table, currently
 * holding only "DeviceNetInfo", and starts that Activity with every entry of the given bundle as
 * intent extras.
 */
package com.tuya.smart.device.net.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.device.net.ui.activity.DeviceNetInfoActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseRoutePlugin;
import unnamed.Tracer;

public class NetPoolModuleApp extends BaseRoutePlugin {

    /**
     * Filled once in the static block when the class loads and only read afterwards; add new pages
     * here under the name callers pass as targetPage.
     */
    private static final Map<String, Class<? extends Activity>> activityMap = new HashMap<>();

    static {
        activityMap.put("DeviceNetInfo", DeviceNetInfoActivity.class);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.markCode(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markCode(0);
    }

    @Override
    public void route(Context context, String targetPage, Bundle bundle, int requestCode) {
        // A name not in the table yields null here, and a null class is passed straight into the
        // Intent constructor.
        Class<? extends Activity> targetActivity = activityMap.get(targetPage);
        Intent intent = new Intent(context, targetActivity);
        // Every bundle entry is copied unchanged, so the target screen reads its arguments under
        // the same keys the caller used.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
