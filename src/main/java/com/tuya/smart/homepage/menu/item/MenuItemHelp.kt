package com.tuya.smart.homepage.menu.item

import android.content.Context
import unnamed.Router
import unnamed.ToolbarIcon

/** The toolbar menu's help icon: a tap opens "helpCenter". */
class MenuItemHelp : HomeMenuItem("home_menu_help") {
    override fun getIconResId(): Int = ToolbarIcon.HELP.resId

    override fun getSortOrder(): Int = 6

    override fun onItemClick(context: Context) = Router.open(context, "helpCenter")
}
