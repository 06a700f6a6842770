package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.commonbiz.bean.IEnumDpParseBean

/** A data point that is one of a range of values. */
class EnumDpParser(uiId: String, data: IEnumDpParseBean) : DpParser<IEnumDpParseBean>(uiId, data) {
    val rangeList: List<String> = data.rangList ?: emptyList()

    val chooseItem: String? = data.value

    override fun getStatusText(): String = data.value ?: ""
}
