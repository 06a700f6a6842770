/*
 * Answers whether the app is granted one permission in the same way as PermissionHelper; any
 * result other than PERMISSION_GRANTED gives false.
 */
package com.tuya.tyutils.typermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app holds a permission. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
