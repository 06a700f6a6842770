package com.tuya.smart.homepage.menu

/** An entry of the home page's add menu: shown or not, its icon and title, and the event its tap sends. */
data class HomeAddEntry(val enabled: Boolean, val iconRes: Int, val titleRes: Int, val event: String)
