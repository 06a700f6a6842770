package com.tuya.smart.homepage.menu

import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.IMenuDataSourceFactory
import com.tuya.smart.homepage.menu.item.SecurityMenuDataSource

/** The menu items' data sources: the security menu asks the home security service. */
class MenuDataCallback : IMenuDataSourceFactory {
    override fun create(name: String): IMenuDataSource? = when (name) {
        "home_menu_security" -> SecurityMenuDataSource()
        else -> null
    }
}
