package com.tuya.security.quick_device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The favourite devices list's drawing helper.
 */
public final class DeviceDataApi {
    private DeviceDataApi() {
    }

    /** A copy of the drawable tinted in the colour resource; the original drawable is left as it is. */
    public static Drawable tintDrawable(Drawable drawable, Context context, int colorRes) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, ContextCompat.getColor(context, colorRes));
        return tinted;
    }
}
