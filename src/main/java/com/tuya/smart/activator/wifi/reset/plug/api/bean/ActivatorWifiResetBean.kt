package com.tuya.smart.activator.wifi.reset.plug.api.bean

import com.tuya.smart.activator.network.request.api.bean.TyPidGuideInfoBean

/** What the reset guide is opened with: whether pairing is tried again, the gateway and category of the device, its guide. */
data class ActivatorWifiResetBean(
    val retry: Boolean = false,
    val gwId: String? = null,
    val levelThirdBean: Any? = null,
    val guideInfoBean: TyPidGuideInfoBean? = null
)
