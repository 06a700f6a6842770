package com.tuya.smart.android.common.utils;

import android.content.Context;

/** Small conversions the SDK's screens use. */
public class TyCommonUtil {

    /** Density-independent pixels in pixels of the screen, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The phone's time zone as its offset from UTC, e.g. "+08:00". */
    public static String getTimeZone() {
        int minutes = java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return String.format(java.util.Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
