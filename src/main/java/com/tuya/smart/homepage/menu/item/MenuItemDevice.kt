package com.tuya.smart.homepage.menu.item

import android.content.Context
import unnamed.Router
import unnamed.ToolbarIcon

/** The toolbar menu's devices icon: a tap opens "device_management". */
class MenuItemDevice : HomeMenuItem("home_menu_device") {
    override fun getIconResId(): Int = ToolbarIcon.DEVICE.resId

    override fun getSortOrder(): Int = 5

    override fun onItemClick(context: Context) = Router.open(context, "device_management")
}
