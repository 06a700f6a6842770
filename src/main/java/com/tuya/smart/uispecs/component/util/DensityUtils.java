package com.tuya.smart.uispecs.component.util;

import android.content.Context;

/** Text sizes in pixels under the name the open card detail calls them by: the same as unnamed.DensityUtils. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int sp2px(Context context, float sp) {
        return unnamed.DensityUtils.sp2px(context, sp);
    }

    public static int dp2px(Context context, float dp) {
        return unnamed.DensityUtils.dp2px(context, dp);
    }
}
