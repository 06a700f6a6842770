package com.tuya.smart.camera.panelimpl.dialog.utils;

import android.content.Context;
import android.widget.Toast;

import unnamed.ToastUtils;

/** The camera panels' toasts: the app's {@link ToastUtils}, with a length to choose. */
public class CameraToastUtil extends ToastUtils {

    public static void shortToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
