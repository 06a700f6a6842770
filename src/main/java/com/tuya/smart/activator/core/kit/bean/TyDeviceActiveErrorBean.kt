package com.tuya.smart.activator.core.kit.bean

import unnamed.ActivatorMode

/** Why pairing failed: the cloud's or the search's error code and message, in the mode that ran. */
class TyDeviceActiveErrorBean {
    var mode: ActivatorMode? = null
    var errCode: String? = null
    var errMsg: String? = null
}
