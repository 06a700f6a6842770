package com.tuya.smart.community.housekeeper.view

/** The housekeeper module's colours, under the names its code reads them by. */
object DeviceDataApi {
    @JvmField val ty_theme_color_m1 = R.color.ty_theme_color_m1
    @JvmField val color_FFF79741 = R.color.color_FFF79741
    @JvmField val ty_theme_color_b1_n3 = R.color.ty_theme_color_b1_n3
}
