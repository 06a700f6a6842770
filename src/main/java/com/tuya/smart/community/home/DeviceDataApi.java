package com.tuya.smart.community.home;

/** The theme colours the home's cards name. */
public final class DeviceDataApi {
    public static final int ty_theme_color_b1_n2 = R.color.ty_theme_color_b1_n2;
    public static final int ty_theme_color_b1_n4 = R.color.ty_theme_color_b1_n4;

    private DeviceDataApi() {
    }
}
