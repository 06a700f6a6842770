package com.tuya.community.smarthome;

/** The smart-home part's colours, under the names its code reads them by. */
public final class ColorRes {
    public static final int ty_theme_color_b1_n1 = R.color.ty_theme_color_b1_n1;

    private ColorRes() {
    }
}
