package com.tuya.smart.tydpcore

/** The page framework's resources by the names its providers use. */
object ResourceIds {
    val dpc_item_error: Int
        get() = R.layout.dpc_item_error
}
