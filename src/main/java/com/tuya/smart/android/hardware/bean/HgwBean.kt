package com.tuya.smart.android.hardware.bean

import java.io.Serializable

/** A gateway found on the local network (a search started from a network has none): its local protocol version. */
class HgwBean : Serializable {
    var version: String? = null
}
