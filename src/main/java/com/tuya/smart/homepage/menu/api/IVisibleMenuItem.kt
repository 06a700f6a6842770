package com.tuya.smart.homepage.menu.api

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner

/** A home menu item that shows in the toolbar; the toolbar's menu views stand in its order. */
interface IVisibleMenuItem {
    fun order(): Int

    fun isLoaded(): Boolean

    /** Asks its data source whether it shows. */
    fun load()

    fun shouldShow(): Boolean

    fun createView(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar): View

    fun initialVisibility(): Int
}
