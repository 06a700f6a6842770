package com.tuya.smart.homepage.menu.api

import android.os.Bundle

/** Tells whether a menu item shows in a home. */
interface IMenuDataSource {
    fun requestVisibility(locationId: Long, input: Bundle?, callback: MenuVisibilityListener?)
}
