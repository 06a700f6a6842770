package com.tuya.smart.activator.input.wifi.plug.api.bean

import com.tuya.smart.activator.network.request.api.bean.TyPidGuideInfoBean
import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/** What the Wi-Fi page hands back: the network and password entered, or that it was skipped or left. */
data class ActivatorInputWifiQuitBean(
    val devId: String? = null,
    val ssid: String? = null,
    val password: String? = null,
    val hasSkipWifi: Boolean = false,
    val pidGuideInfoBean: TyPidGuideInfoBean? = null
) : IMesosphereBean {
    override fun getActionName() = PlugPage.INPUT_WIFI
}
