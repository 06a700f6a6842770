package com.tuya.smart.dynamic.resource;

import android.content.Context;

/**
 * The screens' resource wrapper: screens hand their base context to it in attachBaseContext. The app
 * ships its resources in the apk and downloads none, so the context is its own resource source.
 */
public final class DynamicResource {

    private DynamicResource() {
    }

    public static Context l(Context base) {
        return base;
    }

    /** The wrapper's full name, as the scene pages call it. */
    public static Context wrapContext(Context base) {
        return l(base);
    }
}
