package com.tuya.smart.android.hardware.bean

import java.io.Serializable

/**
 * A gateway found on the local network (a search started from a network has none): its local protocol version,
 * id, whether it holds a pairing token, its pairing state and pairing mode.
 */
class HgwBean : Serializable {
    var version: String? = null
    @JvmField
    var gwId: String? = null
    var isToken: Boolean = false
    var active: Int = 0
    var mode: Int = 0

    fun getGwId(): String? = gwId
}
