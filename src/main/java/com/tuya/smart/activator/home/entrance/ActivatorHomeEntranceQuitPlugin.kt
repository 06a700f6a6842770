/*
 * Handles quit requests for the home entrance by passing the context and request bean unchanged to
 * PlugRouter.quit.
 */
package com.tuya.smart.activator.home.entrance

import android.content.Context
import com.tuya.smart.activator.plug.mesosphere.PlugRouter
import com.tuya.smart.activator.plug.mesosphere.api.IMesosphereQuitPlugin
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/**
 * Declared as an object, so one shared instance serves every quit call.
 */
object ActivatorHomeEntranceQuitPlugin : IMesosphereQuitPlugin {
    override fun quit(context: Context, data: IMesosphereBean) {
        PlugRouter.quit(context, data)
    }

}
