package com.tuya.smart.camera.panelimpl.extend

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a context is, or wraps; null when there is none. */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
