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

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(AppContextProvider.getApplication(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permission unless the app has it; the result comes to the activity's onRequestPermissionsResult.
     * Answers whether the app has it already.
     */
    public static boolean requestPermission(Context activity, String permission, int requestCode, int reasonResId) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) activity, new String[]{permission}, requestCode);
        return false;
    }
}
