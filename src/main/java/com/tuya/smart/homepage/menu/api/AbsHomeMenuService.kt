package com.tuya.smart.homepage.menu.api

import android.os.Bundle
import unnamed.BaseService

/** The home page's menu service: its menus loaded again by name, and told when another house becomes the current one. */
abstract class AbsHomeMenuService : BaseService() {
    /** Loads the named menus again; extras tell them more (the security menu's "checkAlarm"). */
    abstract fun refreshMenus(names: Array<String>, extras: Bundle? = null)

    abstract fun onFamilyChanged()
}
