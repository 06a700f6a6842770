package com.tuya.smart.sdk;

import android.app.Application;

import de.greenrobot.event.EventBus;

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

    /** The app-wide event bus: a registered object gets each posted event in its onEvent method of that type. */
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
