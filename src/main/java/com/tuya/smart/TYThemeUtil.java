package com.tuya.smart;

import android.content.Context;

import com.tuya.smart.utils.DensityUtils;

/** The theme's size helpers under the name the cards use. */
public final class TYThemeUtil {
    private TYThemeUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
