package com.tuya.smart.camera.utils;

import android.content.res.Resources;

/** Density-independent pixels to pixels on this screen. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
