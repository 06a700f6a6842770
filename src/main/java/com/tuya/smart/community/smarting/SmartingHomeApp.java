/*
 * Route handler that ignores routing and listens for one event. It turns a "showIpc" event into a
 * CheckState posted on the TuyaSdk event bus.
 */
package com.tuya.smart.community.smarting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.sdk.TuyaSdk;

import unnamed.BaseRouteHandler;
import unnamed.CheckState;

public class SmartingHomeApp extends BaseRouteHandler {
    /**
     * Does nothing for any url, extras or request code.
     */
    @Override
    public void route(Context context, String url, Bundle extras, int requestCode) {

    }

    @Override
    public void invokeEvent(String key, Bundle bundle) {
        super.invokeEvent(key, bundle);
        // TextUtils.equals accepts a null key. For a "showIpc" key the bundle must be non-null, or
        // the next line throws.
        if (TextUtils.equals(key, "showIpc")) {
            // Bundle.getBoolean returns false when the "showIpc" entry is absent, so a missing
            // flag posts CheckState(false).
            boolean ifShown = bundle.getBoolean("showIpc");
            TuyaSdk.getEventBus().post(new CheckState(ifShown));
        }
    }
}
