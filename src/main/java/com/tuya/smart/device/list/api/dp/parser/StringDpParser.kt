/*
 * Exposes a light's colour data point. Its status text is the current colour value turned into a
 * string.
 */
package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.commonbiz.bean.IStringLightParseBean

/** A light's colour data point. */
class StringDpParser(uiId: String, data: IStringLightParseBean) : DpParser<IStringLightParseBean>(uiId, data) {
    fun getLightParseBean(): IStringLightParseBean? = data

    override fun getStatusText(): String = data.colorCurrent.toString()
}
