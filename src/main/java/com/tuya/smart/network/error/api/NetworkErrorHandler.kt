package com.tuya.smart.network.error.api

import android.content.Context
import unnamed.ToastUtils

/** Tells the user of a cloud request's error. */
object NetworkErrorHandler {
    @JvmStatic
    fun showError(context: Context?, errorCode: String?, errorMsg: String?) {
        if (context != null) {
            ToastUtils.showToast(context, errorMsg ?: errorCode)
        }
    }
}
