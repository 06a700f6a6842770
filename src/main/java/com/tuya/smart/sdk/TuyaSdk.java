package com.tuya.smart.sdk;

import android.app.Application;

/**
 * The SDK's start: keeps the application the SDK works in.
 */
public class TuyaSdk {
    private static Application application;

    public static void init(Application application) {
        TuyaSdk.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
