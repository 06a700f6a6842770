package com.tuya.smart.tydpcore.datasource.source

/** Hears the tab picked above a pager. */
interface OnTab2ChangeCallback {
    fun onTabSelected(position: Int)
}
