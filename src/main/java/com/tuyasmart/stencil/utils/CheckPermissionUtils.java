package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import unnamed.ToastUtils;

/**
 * Checks the app's runtime permissions and asks the user for those it lacks; the answer comes to
 * the activity's onRequestPermissionsResult with the request code given.
 */
public class CheckPermissionUtils {
    private final Activity activity;

    public CheckPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /** True when the app holds {@code permission}. */
    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the app holds {@code permission}; else asks for it under {@code requestCode} and returns false. */
    public boolean requestPermission(String permission, int requestCode) {
        if (checkPermission(permission)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** As {@link #requestPermission}, first telling the user with {@code tip} why it is asked. */
    public static boolean checkSinglePermission(Activity activity, String permission, int requestCode, String tip) {
        CheckPermissionUtils utils = new CheckPermissionUtils(activity);
        if (utils.checkPermission(permission)) {
            return true;
        }
        ToastUtils.showToast(activity, tip);
        return utils.requestPermission(permission, requestCode);
    }

    /** True when every permission of a request's answer was granted. */
    public boolean isAllGranted(String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return permissions.length > 0;
    }

    /** Asks for {@code permission} through the fragment, whose onRequestPermissionsResult gets the answer; true when already held. */
    public boolean requestPermission(Fragment fragment, String permission, int requestCode) {
        if (checkPermission(permission)) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}
