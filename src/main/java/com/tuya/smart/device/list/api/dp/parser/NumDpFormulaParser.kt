/*
 * Formats numeric data point values through a formula rather than the plain numeric parser. Each
 * call to formatAt hands the item UI bean, the parse data kept by NumDpParser, and the index to
 * the formula, then returns the formula's text unchanged.
 */
package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.commonbiz.bean.INumDpParseBean
import com.tuya.smart.device.list.api.bean.DpFormula
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean

/**
 * 处理带公式的数值型dp拼接
 */
class NumDpFormulaParser(
        private val uiBean: HomeItemUIBean,
        private val formula: DpFormula,
        uiId: String,
        data: INumDpParseBean
) : NumDpParser(uiId, data), MessageTranslator {

    override fun formatAt(index: Int): String {
        val formatted = formula.translate(uiBean, data, index)
        logMessage("translate: index:${index} -> formatted:$formatted")
        return formatted
    }

    // Logging hook; the message is not written anywhere.
    private fun logMessage(message: String) {
    }

}
