package com.tuya.security.arm.plugin;

/** The arming plugin's colours, under the names its code reads them by. */
public final class ColorRes {
    public static final int ty_theme_color_b3 = R.color.ty_theme_color_b3;
    public static final int ty_theme_color_shadow = R.color.ty_theme_color_shadow;

    private ColorRes() {
    }
}
