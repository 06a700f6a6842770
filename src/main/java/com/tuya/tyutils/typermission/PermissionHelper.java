/*
 * Reports whether one runtime permission is granted by comparing ContextCompat.checkSelfPermission
 * with PERMISSION_GRANTED; PermissionsChecker calls it for each permission.
 */
package com.tuya.tyutils.typermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app holds a runtime permission. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
