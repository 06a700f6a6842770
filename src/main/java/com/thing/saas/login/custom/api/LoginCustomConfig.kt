package com.thing.saas.login.custom.api

import com.tuya.smart.tuyapackconfig.PackageConfig

/** The login pages' custom switches as the app package configures them. */
class LoginCustomConfig private constructor() {

    /** Whether the region row hides its right arrow ("login_region_hide_arrow"; shown when unset). */
    fun shouldHideArrow(): Boolean = PackageConfig.getBoolean("login_region_hide_arrow", false)

    companion object {
        @JvmStatic
        val instance = LoginCustomConfig()
    }
}
