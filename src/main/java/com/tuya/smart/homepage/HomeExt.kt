package com.tuya.smart.homepage

import com.tuya.smart.api.MicroContext

/** A string of the app's resources. */
fun getAppString(resId: Int): String = MicroContext.getApplication().getString(resId)
