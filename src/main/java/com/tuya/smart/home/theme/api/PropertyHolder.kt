package com.tuya.smart.home.theme.api

import android.view.View

/** Reads one themed property (a drawable, a colour) off a view and puts a value of it back. */
interface PropertyHolder {
    fun getFromView(view: View): Any?

    fun setToView(view: View, drawable: Any?)
}
