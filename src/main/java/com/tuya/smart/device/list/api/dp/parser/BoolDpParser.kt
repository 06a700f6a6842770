/*
 * Reads an on/off data point and turns its value into the app's on or off string. The chooser list
 * gives on first and off second.
 */
package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bean.IBoolDpParseBean
import com.tuya.smart.device.list.R

/** An on/off data point. */
class BoolDpParser(uiId: String, data: IBoolDpParseBean) : DpParser<IBoolDpParseBean>(uiId, data) {
    /** The words of on and off. */
    fun getChooseStatus(): List<String> = listOf(word(true), word(false))

    fun getSwitchStatus(): Boolean = data.value

    override fun getStatusText(): String = word(data.value)

    /**
     * The strings come from the application's resources through MicroContext.
     */
    private fun word(on: Boolean): String =
        MicroContext.getApplication().getString(if (on) R.string.device_list_switch_on else R.string.device_list_switch_off)
}
