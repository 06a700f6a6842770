package com.tuya.smart.homepage.menu.api

/** Hears whether a menu item shows. */
interface MenuVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
