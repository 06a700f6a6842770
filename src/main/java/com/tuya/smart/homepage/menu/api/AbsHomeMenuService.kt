package com.tuya.smart.homepage.menu.api

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import unnamed.BaseService

/** The home page's menu service: its menus loaded again by name, and told when another house becomes the current one. */
abstract class AbsHomeMenuService : BaseService() {
    /** Loads the named menus again; extras tell them more (the security menu's "checkAlarm"). */
    abstract fun refreshMenus(names: Array<String>, extras: Bundle? = null)

    abstract fun onFamilyChanged()

    /** Binds the menu's clicks on the page of the owner. */
    abstract fun bindMenuClick(context: Context, owner: LifecycleOwner)
}
