package com.tuya.smart.community.renthouse.view;

/** The rental screens' colours, under the names their code reads them by. */
public final class ColorRes {
    public static final int ty_theme_color_b1_n1 = R.color.ty_theme_color_b1_n1;
    public static final int ty_theme_color_b1_n2 = R.color.ty_theme_color_b1_n2;
    public static final int ty_theme_color_b1_n3 = R.color.ty_theme_color_b1_n3;
    public static final int ty_theme_color_b2 = R.color.ty_theme_color_b2;
    public static final int ty_theme_color_m1 = R.color.ty_theme_color_m1;
    public static final int ty_theme_color_m3 = R.color.ty_theme_color_m3;
    public static final int ty_theme_color_m5 = R.color.ty_theme_color_m5;

    private ColorRes() {
    }
}
