package com.tuya.smart.utils;

import android.app.Activity;

import com.tuya.smart.device.list.api.util.PermissionHelper;

/** Whether the permissions that a scan for devices needs are granted. */
public final class PermissionCheckUtil {

    private PermissionCheckUtil() {
    }

    /** Location and, where the system asks for them, Bluetooth's permissions. */
    public static boolean isGranted(Activity activity) {
        return PermissionHelper.hasLocationPermission(activity) && PermissionHelper.hasBluetoothPermissions(activity);
    }
}
