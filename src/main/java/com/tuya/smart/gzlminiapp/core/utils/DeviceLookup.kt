/*
 * Fetches device and group beans by resolving the device or group plugin service from
 * PluginManager on each call. This object keeps no state, so every lookup reads the plugin's
 * current instance.
 */
package com.tuya.smart.gzlminiapp.core.utils

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.api.ITuyaGroupPlugin
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

object DeviceLookup {

    @JvmStatic
    fun getDevice(devId: String?): DeviceBean? {
        return getDevicePlugin().tuyaSmartDeviceInstance.getDev(devId)
    }

    private fun getDevicePlugin(): ITuyaDevicePlugin {
        return PluginManager.service(ITuyaDevicePlugin::class.java)
    }

    private fun getGroupPlugin(): ITuyaGroupPlugin {
        return PluginManager.service(ITuyaGroupPlugin::class.java)
    }

    @JvmStatic
    fun getGroupBean(groupId: Long): GroupBean? {
        // A missing group yields null, which is returned to the caller as is.
        val groupBean: GroupBean? = getGroupPlugin().groupCacheInstance.getGroupBean(groupId)
        return groupBean
    }
}
