/*
 * Carries the outcome of a device search, including mode, Wi-Fi credentials, token, gateway and
 * scan data, the display list and failure details, as an IMesosphereBean for the search result
 * page.
 */
package com.tuya.smart.activator.search.result.plug.api.bean

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.plug.mesosphere.PlugPage
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import com.tuya.smart.android.hardware.bean.HgwBean

/**
 * Fields are mutable and nullable, so callers may set or clear them after construction; unset ones
 * default to -1, empty strings, 0L, null, or true for the three flags.
 */
data class ActivatorSearchResultBean(
     var mode: Int? = -1,
     var ssid: String? = "",
     var pass: String? = "",
     var token: String? = "",
     var uuid: String? = "",
     var gwId: String? = "",
     var gwInfo: HgwBean? = null,
     var scanBean: TyActivatorScanDeviceBean? = null,
     var timeout: Long? = 0L,
     var deviceDisplayList: List<TyDisplayActiveBean>? = null,
     var failureCode: String? = "",
     var failureMsg: String? = "",
     var nav: Int? = -1,
     var enableDeviceNameEdit: Boolean = true,
     var enableSubRelationEdit: Boolean = true,
     var isClosePage: Boolean = true
) : IMesosphereBean {
    /**
     * The action name is constant and never depends on the field values.
     */
    override fun getActionName() = PlugPage.SEARCH_RESULT
}
