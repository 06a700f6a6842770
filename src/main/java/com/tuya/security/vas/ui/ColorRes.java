package com.tuya.security.vas.ui;

/** The value-added services' colours, under the names their code reads them by. */
public final class ColorRes {
    public static final int ty_theme_color_b6_n6 = R.color.ty_theme_color_b6_n6;
    public static final int theme_color_warn = R.color.theme_color_warn;
    public static final int theme_list_description = R.color.theme_list_description;

    private ColorRes() {
    }
}
