package com.tuya.smart.utils;

import android.app.Activity;

/** The status bar helper under the name the pairing pages use: the same as unnamed.StatusBarUtils. */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        unnamed.StatusBarUtils.setStatusBarColor(activity, color, false, true);
    }

    /** The status bar's colour and text shade, under the name the card home calls. */
    public static void setStatusBar(Activity activity, int color, boolean dark, boolean fitSystemWindows) {
        unnamed.StatusBarUtils.setStatusBarColor(activity, color, dark, fitSystemWindows);
    }
}
