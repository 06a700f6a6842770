package com.tuya.smart.base.utils;

import android.content.Context;

import unnamed.DensityUtils;

/** Screen sizes in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    /** The status bar's height, as StatusBarUtils gives it. */
    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }
}
