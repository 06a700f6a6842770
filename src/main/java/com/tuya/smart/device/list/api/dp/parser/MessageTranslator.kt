package com.tuya.smart.device.list.api.dp.parser

/** Says a number of a data point in words of its own (a formula's). */
interface MessageTranslator {
    fun formatAt(index: Int): String

    fun translate(value: Int): String = formatAt(value)
}
