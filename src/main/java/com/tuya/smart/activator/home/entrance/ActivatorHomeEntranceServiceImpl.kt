/*
 * Opens the activator entrance screen whenever the home entrance service is asked to start it.
 */
package com.tuya.smart.activator.home.entrance

import android.content.Context
import android.content.Intent
import com.tuya.smart.activator.home.entrance.activity.ActivatorEntranceActivity
import com.tuya.smart.activator.home.entrance.plug.api.ActivatorHomeEntranceService
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

class ActivatorHomeEntranceServiceImpl : ActivatorHomeEntranceService() {
    override fun startEntranceActivity(context: Context, data: IMesosphereBean) {
        // The data bean is not used here: the Intent names only the activity class and carries no
        // extras.
        context.startActivity(Intent(context, ActivatorEntranceActivity::class.java))
    }
}
