package com.tuya.smart.activator.wifi.reset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.wifi.reset.plug.api.bean.ActivatorWifiResetQuitBean

/** Leaves the reset guide and its host page: with a pairing token, the search it came from starts again with it. */
object ResetNavigator {
    const val EXTRA_TOKEN = "token"

    @JvmStatic
    fun quit(activity: Activity, bean: ActivatorWifiResetQuitBean) {
        if (bean.token != null && bean.quitSource == PlugPage.SEARCH_RESULT) {
            // the guide is one of the search page's pages: the search again, on the same network
            activity.startActivity(Intent(activity, activity.javaClass)
                .putExtras(bean.quitExtra ?: Bundle())
                .putExtra(EXTRA_TOKEN, bean.token))
        }
        activity.finish()
    }
}
