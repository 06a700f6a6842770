package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import unnamed.ToastUtils;

/**
 * Runtime permissions of a screen: whether one is granted, and asking for it; the answer comes to the
 * screen's onRequestPermissionsResult with the request code.
 */
public class CheckPermissionUtils {
    private final Activity activity;

    public CheckPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /** True when granted; else asks for it (showing the tip when the user turned it down before) and is false. */
    public static boolean checkSinglePermission(Activity activity, String permission, int requestCode, String tip) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ToastUtils.showToast(activity, tip);
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when granted; else asks for it and is false. */
    public boolean requestPermission(String permission, int requestCode) {
        if (checkPermission(permission)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
