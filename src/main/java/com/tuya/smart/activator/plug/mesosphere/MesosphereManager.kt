package com.tuya.smart.activator.plug.mesosphere

import android.app.Activity
import com.tuya.smart.activator.activation.ui.plug.api.bean.ActivatorActivationBean
import com.tuya.smart.activator.plug.mesosphere.api.IResponse
import com.tuya.smart.sdk.bean.DeviceBean

/** Opens pairing pages for other modules: the cloud activation page with the devices it activates. */
class MesosphereManager private constructor() {
    fun startActivation(activity: Activity, devices: List<DeviceBean>, response: IResponse?) {
        PlugRouter.open(activity, ActivatorActivationBean(devices, response))
    }

    companion object {
        private val instance = MesosphereManager()

        @JvmStatic
        fun getInstance(): MesosphereManager = instance
    }
}
