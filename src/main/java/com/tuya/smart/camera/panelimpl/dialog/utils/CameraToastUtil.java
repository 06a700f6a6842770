package com.tuya.smart.camera.panelimpl.dialog.utils;

import android.content.Context;
import android.widget.Toast;

/** The camera panels' toasts. */
public final class CameraToastUtil {
    private CameraToastUtil() {
    }

    public static void shortToast(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
