package com.tuya.smart.utils;

import android.content.Context;

/** The toasts under the short name the media picker calls. */
public final class b0 extends unnamed.ToastUtils {
    /** Shows the string resource as a toast. */
    public static void d(Context context, int messageResId) {
        showToast(context, messageResId);
    }
}
