package com.tuya.smart.device.list.dp

import com.tuya.smart.device.list.api.dp.parser.DpParser
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean

/** The dialog page of one of a card's data points (index among the card's), with the parser of its value. */
class DpDialogBean : ContentViewPagerBean() {
    var index: Int = 0
    var iconFont: String? = null
    var dpParseBean: DpParser<*>? = null
}
