package com.tuya.smart.activator.search.result.plug.api.bean

import com.tuya.smart.sdk.bean.DeviceBean

/** A device the search activated, as the result pages show it. */
data class TyDisplayActiveBean(val deviceBean: DeviceBean) {
    /** The device's id as a scan finds it (its uuid), which the double scan looks for. */
    val uniqueId: String?
        get() = deviceBean.uuid
}
