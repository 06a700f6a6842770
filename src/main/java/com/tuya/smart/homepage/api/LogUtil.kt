package com.tuya.smart.homepage.api

import com.tuya.smart.android.common.utils.L

/** The home page's log. */
object LogUtil {
    @JvmStatic
    fun log(tag: String, message: String) = L.i(tag, message)
}
