package com.tuya.smart.carmanage;

/** The car module's colours under the short names its order rows read them by. */
public final class c {
    public static final int black = R.color.black;
    public static final int color_35DC96 = R.color.color_35DC96;
    public static final int ty_theme_color_b3_n6 = R.color.ty_theme_color_b3_n6;
    public static final int color_FF4444 = R.color.color_FF4444;

    private c() {
    }
}
