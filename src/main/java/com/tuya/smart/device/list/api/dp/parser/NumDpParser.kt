package com.tuya.smart.device.list.api.dp.parser

import com.tuya.smart.commonbiz.bean.INumDpParseBean
import java.util.Locale

/** A number data point between min and max in steps, its last scale digits decimals, with its unit. */
open class NumDpParser(uiId: String, data: INumDpParseBean) : DpParser<INumDpParseBean>(uiId, data) {
    val current: Int = data.value
    val max: Int = data.max
    val min: Int = data.min
    val scale: Int = data.scale
    val step: Int = data.step
    val unit: String = data.unit ?: ""

    /** The number index as shown: 255 with scale 1 and unit ℃ is 25.5℃. */
    open fun formatAt(index: Int): String =
        (if (scale <= 0) index.toString() else String.format(Locale.getDefault(), "%.${scale}f", index / Math.pow(10.0, scale.toDouble()))) + unit

    override fun getStatusText(): String = formatAt(current)
}
