package com.tuya.smart.homepage.menu.api

/** A home menu item that shows in the toolbar; the toolbar's menu views stand in its order. */
interface IVisibleMenuItem {
    fun order(): Int
}
