package com.tuya.security.quick_device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.tuya.smart.uispecs.component.util.DrawableTint;

/**
 * The favourite devices list's drawing helper.
 */
public final class FavoriteDeviceDrawables {
    private FavoriteDeviceDrawables() {
    }

    /** A copy of the drawable tinted in the colour resource (uispecs' DrawableTint); the original is left as it is. */
    public static Drawable tintDrawable(Drawable drawable, Context context, int colorRes) {
        return DrawableTint.tint(drawable, ContextCompat.getColor(context, colorRes));
    }
}
