package com.tuya.smart.utils

import unnamed.TemperatureUnitStore

/** The temperature unit's helper under its shrunk name: d keeps the unit the user chose. */
@Suppress("ClassName")
object y {
    @JvmStatic
    fun d(unit: String) = TemperatureUnitStore.setUnit(unit)
}
