package com.tuya.smart.homepage.toolbar

import com.tuya.smart.homepage.R

/** The home page toolbar's resource ids by the names its menu uses. */
object ToolbarIds {
    /** The tag under which a menu view keeps its menu item. */
    val home_menu_view_index: Int
        get() = R.id.home_menu_view_index
}
