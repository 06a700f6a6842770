package com.tuya.smart.homepage.menu.api

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import unnamed.BaseService

/** The home page's menu service: its items by name, shown in the toolbar and loaded again by name. */
abstract class AbsHomeMenuService : BaseService() {
    /** Sets up the menu's items for the page of the owner. */
    abstract fun initMenu(context: Context, lifecycleOwner: LifecycleOwner)

    abstract fun performItemAction(context: Context, name: String)

    abstract fun setDataSourceFactory(factory: IMenuDataSourceFactory)

    abstract fun addMenuItem(item: IMenuItem)

    abstract fun isItemChecked(name: String): Boolean

    /** Loads the items not loaded yet. */
    abstract fun refreshMenuItems()

    abstract fun attachToToolbar(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar)

    /** Loads the named items again ("home_menu_all": every one); the bundle tells them more. */
    abstract fun restoreItemStates(names: Array<String>, bundle: Bundle?)

    abstract fun observeItem(name: String, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)

    /** Loads the named menus again; extras tell them more (the security menu's "checkAlarm"). */
    fun refreshMenus(names: Array<String>, extras: Bundle? = null) = restoreItemStates(names, extras)

    /** Another house is the current one: every item loads again. */
    fun onFamilyChanged() = restoreItemStates(arrayOf("home_menu_all"), null)

    /** A menu item was clicked on the page of the owner: the items not loaded yet load. */
    fun bindMenuClick(context: Context, owner: LifecycleOwner) = refreshMenuItems()

    /** The toolbar service's name for attachToToolbar. */
    fun bindMenu(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar) =
        attachToToolbar(context, lifecycleOwner, toolbar)

    /** The menu's data callback gives the items their data sources. */
    fun setMenuDataCallback(factory: IMenuDataSourceFactory) = setDataSourceFactory(factory)
}
