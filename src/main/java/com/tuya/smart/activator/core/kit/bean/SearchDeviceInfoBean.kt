package com.tuya.smart.activator.core.kit.bean

import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.home.sdk.bean.LightningSearchBean
import java.io.Serializable

/** What a gateway or lightning search found of a device, kept by the scan cache under the device's unique id. */
class SearchDeviceInfoBean : Serializable {
    /** The device as the lightning search found it. */
    lateinit var lightningSearchBean: LightningSearchBean

    /** The gateway as the local network search found it, else null. */
    var hgwBean: HgwBean? = null
}
