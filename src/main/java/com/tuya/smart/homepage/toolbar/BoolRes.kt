package com.tuya.smart.homepage.toolbar

/** The menu's boolean settings. */
object BoolRes {
    @JvmField
    val is_security_support = R.bool.is_security_support
}
