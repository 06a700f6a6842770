package com.tuya.smart.camera.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import unnamed.AppContextProvider;

/** Whether the app may record sound, and asking for a permission. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(AppContextProvider.getApplication(),
                android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permission; the result comes to the activity's onRequestPermissionsResult. */
    public static void requestPermission(Context activity, String permission, int requestCode, int reasonResId) {
        ActivityCompat.requestPermissions((Activity) activity, new String[]{permission}, requestCode);
    }
}
