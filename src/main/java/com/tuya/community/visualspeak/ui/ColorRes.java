package com.tuya.community.visualspeak.ui;

/** The intercom screens' colours, under the names their code reads them by. */
public final class ColorRes {
    public static final int color_delete_cancel_text = R.color.color_delete_cancel_text;
    public static final int color_long_press_text = R.color.color_long_press_text;
    public static final int ty_theme_color_m1 = R.color.ty_theme_color_m1;

    private ColorRes() {
    }
}
