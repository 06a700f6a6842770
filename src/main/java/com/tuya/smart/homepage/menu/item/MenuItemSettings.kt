package com.tuya.smart.homepage.menu.item

import android.content.Context
import unnamed.Router
import unnamed.ToolbarIcon

/** The toolbar menu's settings icon: a tap opens "setting". */
class MenuItemSettings : HomeMenuItem("home_menu_settings") {
    override fun getIconResId(): Int = ToolbarIcon.SETTINGS.resId

    override fun getSortOrder(): Int = 7

    override fun onItemClick(context: Context) = Router.open(context, "setting")
}
