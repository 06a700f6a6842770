package com.tuya.smart.utils;

import android.content.Context;

/** Sizes from dp to pixels under the utilities' name: the same as unnamed.DensityUtils. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return unnamed.DensityUtils.dp2px(context, dp);
    }

    /** The same as {@link #dp2px}. */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
