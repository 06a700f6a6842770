package com.tuya.smart.utils;

import android.content.Context;

/** The toast that tells an action went through. */
public class SuccessToastUtil extends unnamed.ToastUtils {
    public static void show(Context context, int messageResId) {
        showSuccessToast(context, context.getString(messageResId));
    }
}
