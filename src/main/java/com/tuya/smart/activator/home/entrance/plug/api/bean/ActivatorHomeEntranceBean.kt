/*
 * Carries the page identifier that is read back through getActionName, defaulting to
 * HOME_ENTRANCE.
 */
package com.tuya.smart.activator.home.entrance.plug.api.bean

import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

// 标记请求打开哪个模块
data class ActivatorHomeEntranceBean(
    private val actionName: PlugPage = PlugPage.HOME_ENTRANCE
) : IMesosphereBean {
    /**
     * Returns the constructor value as given.
     */
    override fun getActionName() = actionName
}
