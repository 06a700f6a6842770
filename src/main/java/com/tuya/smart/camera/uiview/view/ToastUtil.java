package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.widget.Toast;

/** The camera screens' short notes. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
