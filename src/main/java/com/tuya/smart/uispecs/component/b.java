package com.tuya.smart.uispecs.component;

import android.content.Context;

import unnamed.LoadingDialogUtils;

/** The loading dialog under the short names some modules call it by: {@code s} shows it, {@code g} dismisses it. */
public class b {
    public static void s(Context context) {
        LoadingDialogUtils.showLoading(context);
    }

    public static void g() {
        LoadingDialogUtils.dismissLoading();
    }
}
