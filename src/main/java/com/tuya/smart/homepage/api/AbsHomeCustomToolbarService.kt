package com.tuya.smart.homepage.api

import android.view.MenuItem
import com.tuya.smart.homepage.toolbar.ToolbarServiceCallback
import unnamed.BaseService

/** A part of the app that gives the home page's toolbar its own menu, and says whether the avatar shows. */
abstract class AbsHomeCustomToolbarService : BaseService() {
    abstract fun hasCustomMenu(): Boolean

    abstract fun getMenuRes(): Int

    abstract fun onMenuItemClick(menuItem: MenuItem)

    abstract fun hideAvatar(): Boolean

    /** The callback through which its menu starts the home page's logic blocks. */
    abstract fun setToolbarCallback(callback: ToolbarServiceCallback)
}
