package com.tuya.smart.homepage

import com.tuya.smart.homepage.menu.HomeAddEntry
import unnamed.BaseService

/** The home page's hub menus (the add menu, "homepage_add"): their entries by the hub's key. */
abstract class AbsHomeHubService : BaseService() {
    abstract fun addHubEntry(key: String, entry: HomeAddEntry)
}
