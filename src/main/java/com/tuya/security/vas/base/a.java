package com.tuya.security.vas.base;

/** The security services base module's colours, under the short name its confirm dialog reads them by. */
public final class a {
    public static final int ty_theme_color_b4_n2 = R.color.ty_theme_color_b4_n2;

    private a() {
    }
}
