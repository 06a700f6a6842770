/*
 * Keeps one pending Wi-Fi request in a shared instance. open stores the bean and starts
 * InputWifiActivity with the bean's device id and skip flag. notifyQuit hands the page's result to
 * that bean's callback, then drops it. A second open before a quit replaces the first request.
 */
package com.tuya.smart.activator.input.wifi

import android.content.Context
import android.content.Intent
import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiBean
import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiQuitBean
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/** Opens the Wi-Fi page for a request and hands what the page gives back to that request's callback. */
class QuitRouter private constructor() {
    private var request: ActivatorInputWifiBean? = null

    fun open(context: Context, bean: IMesosphereBean) {
        // A bean of any other type throws ClassCastException here.
        val wifiBean = bean as ActivatorInputWifiBean
        request = wifiBean
        // A null showSkip passes false for is_need_skip.
        context.startActivity(Intent(context, InputWifiActivity::class.java)
            .putExtra("devId", wifiBean.devId)
            .putExtra("is_need_skip", wifiBean.showSkip == true))
    }

    fun notifyQuit(context: Context, bean: ActivatorInputWifiQuitBean) {
        request?.getCallback()?.onQuit(bean)
        // Cleared so that a repeated quit reaches no callback.
        request = null
    }

    companion object {
        @JvmStatic
        val instance: QuitRouter by lazy { QuitRouter() }
    }
}
