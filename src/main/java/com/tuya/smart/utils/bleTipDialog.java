package com.tuya.smart.utils;

import android.app.Activity;

/** The status bar's colour for a full-screen page. */
public final class bleTipDialog {
    private bleTipDialog() {
    }

    public static void setStatusBarColor(Activity activity, int color, boolean fullScreen, boolean darkText) {
        StatusBarUtils.setStatusBarColor(activity, color);
    }
}
