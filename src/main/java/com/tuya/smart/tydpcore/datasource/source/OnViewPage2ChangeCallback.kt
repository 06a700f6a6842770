package com.tuya.smart.tydpcore.datasource.source

/** Hears the page a pager shows. */
interface OnViewPage2ChangeCallback {
    fun onPageSelected(position: Int)
}
