/*
 * Wraps four session-bound cloud API calls about a device's quick functions and configuration.
 * Each method builds ApiParams from an API name in the companion object and the shared version,
 * then adds its post fields. It passes them with a result class to the inherited asyncRequest or
 * asyncArrayList, so the outcome reaches the caller's ResultListener instead of being returned. No
 * state is kept between calls, so they can run in any order.
 */
package com.tuya.smart.device.offlinereminder.data

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaApiParams
import unnamed.ClientConfig
import unnamed.DynamicConfiguration
import unnamed.QuickFunction

class OfflineReminderBusiness : Business() {

    /**
     * 查询业务配置状态
     * tuya.m.linkage.dynamic.configuration version 1.0
     * @param deviceId string 是 设备id
     */
    fun fetchDynamicConfiguration(deviceId: String?, resultListener: ResultListener<DynamicConfiguration>) {
        val api: TuyaApiParams = ApiParams(DYNAMIC_CONFIG_API, API_VERSION).apply {
            setSessionRequire(true)
            putPostData("entityId", deviceId)
            putPostData("entityType", 1)
        }
        // The DynamicConfiguration class token is what lets the inherited request map the reply
        // into that type for the listener.
        asyncRequest(api, DynamicConfiguration::class.java, resultListener)
    }

    /**
     * tuya.m.linkage.quick.function.list 1.0
     * 获取设备快捷功能列表
     * @param deviceId string 是 设备Id
     */
    fun fetchQuickFunctionList(
        deviceId: String?, listener: ResultListener<ArrayList<QuickFunction>>
    ) {
        val api: TuyaApiParams = ApiParams(QUICK_LIST_API, API_VERSION).apply {
            sessionRequire = true
            putPostData("devId", deviceId)
            // This sends the same functionType value as updateQuickFunctionSwitch, so the list and
            // the switch address the same kind of quick function.
            putPostData("functionType", 2)
        }
        // asyncArrayList is used here because the listener expects an ArrayList of QuickFunction,
        // not a single object.
        asyncArrayList(api, QuickFunction::class.java, listener)
    }

    /**
     * tuya.m.client.conf.get 1.0
     * 获取客户端配置
     */
    fun fetchClientConfig(listener: ResultListener<ClientConfig>) {
        val api: TuyaApiParams = ApiParams(CLIENT_CONF_API, API_VERSION).apply {
            setSessionRequire(true)
        }
        asyncRequest(api, ClientConfig::class.java, listener)
    }

    /**
     * tuya.m.linkage.quick.function.switch 1.0
     * 快捷功能开关
     * @param deviceId string 是 设备Id
     * @param enable bool 是 true:开；false:关
     */
    fun updateQuickFunctionSwitch(deviceId: String?, enable: Boolean, listener: ResultListener<Boolean>) {
        val api: TuyaApiParams = ApiParams(QUICK_SWITCH_API, API_VERSION).apply {
            sessionRequire = true
            putPostData("devId", deviceId)
            putPostData("functionType", 2)
            putPostData("dpId", 0)
            putPostData("enable", enable)
        }
        asyncRequest(api, Boolean::class.java, listener)
    }


    companion object {
        private const val DYNAMIC_CONFIG_API = "tuya.m.linkage.dynamic.configuration"
        private const val QUICK_SWITCH_API = "tuya.m.linkage.quick.function.switch"
        private const val QUICK_LIST_API = "tuya.m.linkage.quick.function.list"
        private const val CLIENT_CONF_API = "tuya.m.client.conf.get"
        /**
         * All four calls share this version, so changing it changes every request.
         */
        private const val API_VERSION = "1.0"
    }
}
