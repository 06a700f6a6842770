/*
 * Bundles the result of leaving the search-result step, with a mode, retry, mode-switch and
 * finished flags and a device list, as an IMesosphereBean.
 */
package com.tuya.smart.activator.search.result.plug.api.bean

import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean

/**
 * Every field is nullable with a default, so a bare instance has mode -1, all flags false and a
 * null list.
 */
data class ActivatorSearchResultQuitBean(
    var mode: Int? = -1,
  //否是需要重试
    var retry: Boolean? = false,
  //是否需要切换激活模式流程
    var switchMode: Boolean? = false,
  //是否已经完成
    var finished: Boolean? = false,
    var list: List<TyDisplayActiveBean>? = null
) : IMesosphereBean {
    /**
     * Always returns PlugPage.SEARCH_RESULT, whatever the field values are.
     */
    override fun getActionName(): PlugPage {
        return PlugPage.SEARCH_RESULT
    }
}
