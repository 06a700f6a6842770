package com.tuya.smart.activator.ui.kit.utils.fileprovider

import unnamed.ActivatorLinkMode

/** The ways of pairing this app offers: the phone's broadcast of the Wi-Fi network (EZ). */
class ModeConfigHolder private constructor() {
    private val supported = setOf(ActivatorLinkMode.EZ.type)

    fun isSupported(type: Int): Boolean = type in supported

    companion object {
        private val instance = ModeConfigHolder()

        @JvmStatic
        fun getInstance(): ModeConfigHolder = instance
    }
}
