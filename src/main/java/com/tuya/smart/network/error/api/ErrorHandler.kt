package com.tuya.smart.network.error.api

import android.content.Context
import unnamed.ToastUtils

/** Tells the resident of a failed request. */
object ErrorHandler {
    @JvmStatic
    fun showError(context: Context?, errorCode: String?, errorMsg: String?) {
        if (context != null) {
            ToastUtils.showToast(context, errorMsg ?: errorCode)
        }
    }
}
