package com.tuya.smart.utils;

import android.content.Context;

/** Sizes from dp to pixels under the name the open card records call them by: the same as DensityUtils. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
