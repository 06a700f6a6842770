package com.tuya.smart.homepage.menu.item

import android.content.Context
import unnamed.Router
import unnamed.ToolbarIcon

/** The toolbar menu's house security icon: a tap opens "community_house_security_main". */
class MenuItemSecurity : HomeMenuItem("home_menu_house_security") {
    override fun getIconResId(): Int = ToolbarIcon.SECURITY.resId

    override fun getSortOrder(): Int = 3

    override fun onItemClick(context: Context) = Router.open(context, "community_house_security_main")
}
