/*
 * Holds one shared instance carrying a notification, its id and a fixed integer build version.
 */
package com.tuya.smart.common;

import android.app.Notification;

public class NotificationConfig {
    public static final NotificationConfig instance = new NotificationConfig();
    public int buildVersion = 2018062716;
    public int notificationId;
    public Notification notification;
}
