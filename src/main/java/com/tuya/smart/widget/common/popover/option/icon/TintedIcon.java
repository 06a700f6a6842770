package com.tuya.smart.widget.common.popover.option.icon;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** A popover option's icon: the drawable, tinted in the given colour. */
public class TintedIcon {
    private final Drawable drawable;
    private final int color;

    public TintedIcon(Drawable drawable, int color) {
        this.drawable = drawable;
        this.color = color;
    }

    /** The icon to show, tinted; null when there is no drawable. */
    public Drawable getDrawable() {
        if (drawable == null) {
            return null;
        }
        Drawable tinted = drawable.mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tinted;
    }
}
