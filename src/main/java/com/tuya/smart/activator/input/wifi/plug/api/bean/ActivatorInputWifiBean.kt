/*
 * Carries a nullable device id, a skip flag and a callback as a mesosphere bean whose action is
 * always the INPUT_WIFI page.
 */
package com.tuya.smart.activator.input.wifi.plug.api.bean

import com.tuya.smart.activator.input.wifi.plug.api.IActivatorInputWifiCallback
import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

data class ActivatorInputWifiBean(
    val devId: String? = null,
    val showSkip: Boolean? = null,
    private val callback: IActivatorInputWifiCallback? = null
) : IMesosphereBean {
    override fun getActionName(): PlugPage {
        return PlugPage.INPUT_WIFI
    }

    /**
     * Only read access to the private callback, which is null when none was passed.
     */
    fun getCallback(): IActivatorInputWifiCallback? {
        return callback
    }
}
