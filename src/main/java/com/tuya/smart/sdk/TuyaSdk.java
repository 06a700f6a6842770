package com.tuya.smart.sdk;

import android.app.Application;

import de.greenrobot.event.EventBus;

/**
 * The SDK's start: keeps the application the SDK works in.
 */
public class TuyaSdk {
    private static Application application;
    private static String latitude = "";
    private static String longitude = "";

    public static void init(Application application) {
        TuyaSdk.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    /** The app's event bus: subscribers' public onEvent methods get the events posted of their type. */
    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** Keeps where the phone was last found. */
    public static void setLocation(String latitude, String longitude) {
        TuyaSdk.latitude = latitude;
        TuyaSdk.longitude = longitude;
    }

    /** The latitude the phone was last found at, empty before it has been. */
    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }
}
