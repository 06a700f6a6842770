package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import unnamed.PadUtils;

/** The screen: whether it is a pad's, and its size in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static boolean isPad() {
        return PadUtils.isPadDevice();
    }

    /** Width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** "PAD_NORMAL" on a pad, "PHONE" otherwise. */
    public static String getScreenType() {
        return isPad() ? "PAD_NORMAL" : "PHONE";
    }

    public static boolean isLandscape() {
        return android.content.res.Resources.getSystem().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the app's language is written right to left. */
    public static boolean isRtl() {
        return android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault())
                == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
