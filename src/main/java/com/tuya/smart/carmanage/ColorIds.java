package com.tuya.smart.carmanage;

/** The car module's colours, under the names its code reads them by. */
public final class ColorIds {
    public static final int ty_theme_color_m1 = R.color.ty_theme_color_m1;

    private ColorIds() {
    }
}
