package com.tuya.smart.activator.ui.kit.utils

import com.tuya.smart.api.MicroContext

/** The pairing pages' strings from the app's resources. */
object StringUtils {
    @JvmStatic
    fun getString(resId: Int): String = MicroContext.getApplication().getString(resId)
}
