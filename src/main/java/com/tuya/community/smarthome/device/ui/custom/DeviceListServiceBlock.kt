/*
 * Passes "device_list_service_created" to the base b, and in e installs a new
 * CustomDelegateProvider on any DeviceListConfig.Builder it receives.
 */
package com.tuya.community.smarthome.device.ui.custom

import com.tuya.smart.device.list.api.bean.DeviceListConfig
import com.tuya.smart.homepage.block.b

class DeviceListServiceBlock : b("device_list_service_created") {

    override fun c(): Boolean {
        return true
    }

    override fun g(): Int {
        return -2
    }

    override fun e(param: Any?) {
        // Any other param, including null, is ignored.
        if (param is DeviceListConfig.Builder) {
            param.setDelegateProvider(CustomDelegateProvider())
        }
    }
}
