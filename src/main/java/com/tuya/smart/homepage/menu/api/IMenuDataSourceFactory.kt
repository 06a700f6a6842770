package com.tuya.smart.homepage.menu.api

/** Gives the menu item of a name its data source, null for none. */
interface IMenuDataSourceFactory {
    fun create(name: String): IMenuDataSource?
}
