package com.tuya.smart.activator.home.entrance.activity

import android.os.Bundle
import android.view.View
import com.tuya.smart.activator.home.entrance.R
import com.tuya.smart.activator.input.wifi.plug.api.IActivatorInputWifiCallback
import com.tuya.smart.activator.input.wifi.plug.api.bean.ActivatorInputWifiBean
import com.tuya.smart.activator.plug.mesosphere.PlugRouter
import com.tuya.smart.activator.search.result.plug.api.bean.ActivatorSearchResultBean
import com.tuyasmart.stencil.base.activity.BaseActivity

/**
 * The add-device entrance: a Wi-Fi device is added on the network the Wi-Fi page hands back, which goes on to the
 * search for the device.
 */
class ActivatorEntranceActivity : BaseActivity() {
    override fun getPageName(): String = ActivatorEntranceActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activator_activity_entrance)
        findViewById<View>(R.id.tvWifiDevice).setOnClickListener {
            PlugRouter.open(this, ActivatorInputWifiBean(callback = IActivatorInputWifiCallback { quit ->
                if (!quit.ssid.isNullOrEmpty()) {
                    PlugRouter.open(this, ActivatorSearchResultBean(ssid = quit.ssid, pass = quit.password))
                }
            }))
        }
    }
}
