package com.tuya.security.arm.plugin.fragment

import androidx.fragment.app.Fragment

/** The security home's arming page, which the home screen's provider makes; no file shows its content. */
class ArmedFragment : Fragment() {
    companion object {
        @JvmStatic
        fun create(): ArmedFragment = ArmedFragment()
    }
}
