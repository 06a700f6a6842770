package com.tuya.smart.activator.plug.mesosphere

import android.app.Activity
import com.tuya.smart.activator.home.entrance.plug.api.bean.ActivatorHomeEntranceBean

/** The pairing part's entry for other parts: its panel opens the add-device entrance. */
object PlugMesosphere {
    @JvmField
    val panel = Panel()

    class Panel {
        fun openPanel(activity: Activity) {
            PlugRouter.open(activity, ActivatorHomeEntranceBean())
        }
    }
}
