package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import unnamed.ToastUtils;

/**
 * Runtime permissions of a screen: whether one is granted, and asking for it (the answer comes to
 * the screen's onRequestPermissionsResult under the request code).
 */
public class CheckPermissionUtils {
    private final Activity activity;

    public CheckPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when granted; otherwise asks for it and answers false. */
    public boolean requestPermission(String permission, int requestCode) {
        if (checkPermission(permission)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** As requestPermission, telling the user first what the permission is for. */
    public static boolean checkSinglePermission(Activity activity, String permission, int requestCode, String reason) {
        CheckPermissionUtils utils = new CheckPermissionUtils(activity);
        if (utils.checkPermission(permission)) {
            return true;
        }
        ToastUtils.showToast(activity, reason);
        return utils.requestPermission(permission, requestCode);
    }
}
