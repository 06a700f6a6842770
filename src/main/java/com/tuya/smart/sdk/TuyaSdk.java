package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.sdk.eventbus.EventBus;

/**
 * The SDK's start: keeps the application the SDK works in.
 */
public class TuyaSdk {
    private static Application application;
    private static final EventBus eventBus = new EventBus();

    public static void init(Application application) {
        TuyaSdk.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return eventBus;
    }
}
