package com.tuya.smart.uispecs.component.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tinted drawables beside a text. */
public class DrawableUtil {

    /** Puts the drawables (start, top, end, bottom; null for none) beside the text, tinted with {@code tint}. */
    public static void setCompoundDrawables(TextView textView, Drawable[] drawables, ColorStateList tint) {
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                drawables[i] = DrawableCompat.wrap(drawables[i].mutate());
                DrawableCompat.setTintList(drawables[i], tint);
            }
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
