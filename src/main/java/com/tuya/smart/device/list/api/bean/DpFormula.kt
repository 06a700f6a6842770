package com.tuya.smart.device.list.api.bean

import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** How a card's number data point is said: the number index of data in words. */
interface DpFormula {
    fun translate(uiBean: HomeItemUIBean, data: INumDpParseBean, index: Int): String
}
