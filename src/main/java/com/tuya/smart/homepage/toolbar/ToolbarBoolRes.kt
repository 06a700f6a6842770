package com.tuya.smart.homepage.toolbar

/** The toolbar's boolean settings. */
object ToolbarBoolRes {
    @JvmField
    val is_scene_support = R.bool.is_scene_support
}
