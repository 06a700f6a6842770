package com.tuya.tyutils.typermission;

import android.content.Context;

/** Permission checks under the short name the web container calls. */
public final class b {
    private b() {
    }

    /** Whether the app holds every one of the permissions. */
    public static boolean m(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionHelper.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
