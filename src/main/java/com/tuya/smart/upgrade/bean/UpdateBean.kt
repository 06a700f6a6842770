package com.tuya.smart.upgrade.bean

/** A newer version of the app: its version and the address it is downloaded from. */
data class UpdateBean(val version: String?, val url: String?)
