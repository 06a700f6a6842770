package com.tuya.smart.sdk.constant;

import android.app.Notification;

/** The notification the SDK's local network service shows while it runs in the foreground, and its id. */
public class ServiceNotification {
    private static final ServiceNotification INSTANCE = new ServiceNotification();
    private int notificationId;
    private Notification notification;

    public static ServiceNotification getInstance() {
        return INSTANCE;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }
}
