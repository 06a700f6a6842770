package com.tuya.smart.activator.wifi.reset.ui.fragment

import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceFullPageFragment

/** The reset guide of the way of pairing shown, on one page: the deviceconfig module's full-page guide. */
class DeviceResetFullModeFragment : ResetDeviceFullPageFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = DeviceResetFullModeFragment()
    }
}
