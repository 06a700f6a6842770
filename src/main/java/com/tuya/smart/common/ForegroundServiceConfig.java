package com.tuya.smart.common;

import android.app.Notification;

/** The notification a foreground service of the SDK shows; none is set, so none is started in the foreground. */
public class ForegroundServiceConfig {
    public static final ForegroundServiceConfig instance = new ForegroundServiceConfig();
    public Notification notification;
}
