package com.tuya.smart.homepage.menu.item

import android.content.Context
import unnamed.Router
import unnamed.ToolbarIcon

/** The toolbar menu's gateway icon: a tap opens "device_management". */
class MenuItemGateway : HomeMenuItem("home_menu_gateway") {
    override fun getIconResId(): Int = ToolbarIcon.GATEWAY.resId

    override fun getSortOrder(): Int = 2

    override fun onItemClick(context: Context) = Router.open(context, "device_management")
}
