package com.tuya.android.universal.base;

/** A plugin that hears the answer to a permission request. */
public interface ITYUniPermissionCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
