package com.tuya.smart.device.list.api.data

import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.device.list.api.bean.DpFormula
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/** The formulas of cards' number data points, where their products have one. */
interface IDpFormulaManager {
    fun getDpFormula(uiBean: HomeItemUIBean, data: INumDpParseBean): DpFormula?
}
