package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.commonbiz.bean.IDpParseBean

/** A data point of a card's device (uiId), read from its parse bean: its title, and its value as the card says it. */
abstract class DpParser<T : IDpParseBean>(val uiId: String, val data: T) {
    fun getTitle(): String = data.name

    fun getDpId(): String = data.dpId

    abstract fun getStatusText(): String
}
