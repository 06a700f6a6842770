package com.tuya.smart.activator.activation.ui.plug.api

import android.content.Context
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/** Opens the cloud activation page (the CONNECT_CLOUD_ACTIVE page). */
abstract class ActivatorActivationUIService {
    abstract fun startActivatorPage(context: Context, iMesosphereBean: IMesosphereBean)
}
