package com.tuya.smart.homepage.menu.item

import android.content.Context
import unnamed.Router
import unnamed.ToolbarIcon

/** The toolbar menu's camera icon: a tap opens "device_management". */
class MenuItemIpc : HomeMenuItem("home_menu_ipc") {
    override fun getIconResId(): Int = ToolbarIcon.IPC.resId

    override fun getSortOrder(): Int = 1

    override fun onItemClick(context: Context) = Router.open(context, "device_management")
}
