package com.tuya.smart.community.bluetooth.opendoor.view

/** The Bluetooth door opening module's resources, under the holder names its dialog reads them by. */
object LayoutRes {
    @JvmField val ble_dialog_permission = R.layout.ble_dialog_permission
}

object IdRes {
    @JvmField val tv_blue_permission_state = R.id.tv_blue_permission_state
    @JvmField val img_blue_permission = R.id.img_blue_permission
    @JvmField val iv_open_blue = R.id.iv_open_blue
    @JvmField val tv_open_blue = R.id.tv_open_blue
    @JvmField val tvGoSetting = R.id.tvGoSetting
    @JvmField val ivGoSetting = R.id.ivGoSetting
    @JvmField val iv_close = R.id.iv_close
    @JvmField val llGoSetting = R.id.llGoSetting
    @JvmField val ll_open_blue = R.id.ll_open_blue
    @JvmField val tvtip2 = R.id.tvtip2
}

object StringRes {
    @JvmField val ty_geofence_privacy_set = R.string.ty_geofence_privacy_set
    @JvmField val ty_activator_bleLimit_open = R.string.ty_activator_bleLimit_open
    @JvmField val ty_activator_go_open = R.string.ty_activator_go_open
    @JvmField val ty_activator_opened = R.string.ty_activator_opened
}

object ColorRes {
    @JvmField val ty_theme_color_m4 = R.color.ty_theme_color_m4
    @JvmField val ty_theme_color_b4_n3 = R.color.ty_theme_color_b4_n3
}
