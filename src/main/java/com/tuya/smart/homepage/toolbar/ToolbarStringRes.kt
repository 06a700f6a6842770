package com.tuya.smart.homepage.toolbar

/** The toolbar's strings. */
object ToolbarStringRes {
    @JvmField
    val ty_home_addhub_device = R.string.ty_home_addhub_device

    @JvmField
    val ty_home_addhub_scene = R.string.ty_home_addhub_scene
}
