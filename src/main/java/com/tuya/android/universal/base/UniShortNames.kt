package com.tuya.android.universal.base

/** The plugin base and the container under the short names that Kotlin plugins use. */
typealias a = BaseUniPlugin

typealias c = DeviceDataApi
