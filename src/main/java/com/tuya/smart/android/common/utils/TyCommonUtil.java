package com.tuya.smart.android.common.utils;

import android.content.Context;

/** Small conversions the SDK's screens use. */
public class TyCommonUtil {

    /** Density-independent pixels in pixels of the screen, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
