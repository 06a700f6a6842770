package com.tuya.tyutils.typermission;

import android.content.Context;

/** Whether the app holds a set of permissions. */
public final class PermissionsChecker {
    private PermissionsChecker() {
    }

    /** Whether the app holds every one of the permissions. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionHelper.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
