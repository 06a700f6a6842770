package com.tuya.security.vas.setting.packageservice

/**
 * The package service configs' title strings, by config name. No file names those strings, so no config has one
 * here: a row then shows no title, as the adapter allows.
 */
object PackageConfigTitles {
    fun configTitleResIds(): Map<String, Int> = emptyMap()
}
