package com.tuya.smart.community.interaction;

/** The new post screen's colours, under the names its code reads them by. */
public final class InteractionColors {
    public static final int ty_theme_color_m1 = R.color.ty_theme_color_m1;
    public static final int ty_theme_color_b1_n3 = R.color.ty_theme_color_b1_n3;

    private InteractionColors() {
    }
}
