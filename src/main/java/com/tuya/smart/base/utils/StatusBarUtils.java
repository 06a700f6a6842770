package com.tuya.smart.base.utils;

import com.tuya.smart.api.MicroContext;

/** The status bar's height in pixels, from the app's resources. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight() {
        return unnamed.StatusBarUtils.getStatusBarHeight(MicroContext.getApplication());
    }
}
