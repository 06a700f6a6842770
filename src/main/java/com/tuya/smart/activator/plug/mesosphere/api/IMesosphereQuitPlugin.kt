package com.tuya.smart.activator.plug.mesosphere.api

import android.content.Context
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/** A pairing page's way out: quits the page the bean belongs to. */
interface IMesosphereQuitPlugin {
    fun quit(context: Context, data: IMesosphereBean)
}
