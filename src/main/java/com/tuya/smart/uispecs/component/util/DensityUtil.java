/*
 * Hands a context and dp value to unnamed.DensityUtils.dpToPx; dip2px forwards to dpToPx, so both
 * names give one result.
 */
package com.tuya.smart.uispecs.component.util;

import android.content.Context;

import unnamed.DensityUtils;

/** The UI spec's size conversion: DensityUtils's. */
public final class DensityUtil {
    /**
     * Private, so the class only offers static methods.
     */
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
