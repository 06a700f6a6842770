package com.tuya.smart.activator.home.entrance.plug.api

import android.content.Context
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/** Opens the add-device entrance (the HOME_ENTRANCE page). */
abstract class ActivatorHomeEntranceService {
    abstract fun startEntranceActivity(context: Context, data: IMesosphereBean)
}
