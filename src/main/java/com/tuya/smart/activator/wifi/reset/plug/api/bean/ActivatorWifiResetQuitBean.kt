package com.tuya.smart.activator.wifi.reset.plug.api.bean

import android.os.Bundle
import com.tuya.smart.activator.network.request.api.bean.TyPidGuideInfoBean
import com.tuya.smart.activator.plug.mesosphere.PlugPage

/**
 * What the reset guide hands back on leaving: the pairing way chosen, the page it came from with that page's
 * arguments, the pairing token (null: the user closed the guide), the device's gateway, category and guide, and
 * whether the pairing ends.
 */
data class ActivatorWifiResetQuitBean(
    val modeType: Int,
    val quitSource: PlugPage?,
    val quitExtra: Bundle?,
    val token: String?,
    val gwId: String?,
    val levelThirdBean: Any?,
    val guideInfoBean: TyPidGuideInfoBean?,
    val finish: Boolean = false
)
