package com.tuya.smart.activator.search.result

import android.content.Context
import android.content.Intent
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import com.tuya.smart.activator.search.result.plug.api.bean.ActivatorSearchResultBean
import com.tuya.smart.activator.search.result.ui.SearchResultActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import unnamed.ActivatorType

/** Opens the search page (the SEARCH_RESULT page) for the network a request names, adding to the current home. */
object SearchResultRouter {
    /** How long a search runs when the request names no time, in seconds. */
    private const val DEFAULT_TIMEOUT = 120L

    @JvmStatic
    fun open(context: Context, bean: IMesosphereBean) {
        val search = bean as ActivatorSearchResultBean
        val familyService = MicroContext.getService<AbsFamilyService>(AbsFamilyService::class.java.name)
        context.startActivity(Intent(context, SearchResultActivity::class.java)
            .putExtra("config_mode", ActivatorType.EZ.getType())
            .putExtra("config_time_out", search.timeout?.takeIf { it > 0 } ?: DEFAULT_TIMEOUT)
            .putExtra("ssid", search.ssid)
            .putExtra("password", search.pass)
            .putExtra("homeId", familyService?.getCurrentHomeId() ?: 0L))
    }
}
