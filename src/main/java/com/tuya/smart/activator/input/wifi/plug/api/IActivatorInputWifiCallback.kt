package com.tuya.smart.activator.input.wifi.plug.api

import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiQuitBean

/** Hears what the Wi-Fi page hands back when it closes. */
fun interface IActivatorInputWifiCallback {
    fun onQuit(bean: ActivatorInputWifiQuitBean)
}
