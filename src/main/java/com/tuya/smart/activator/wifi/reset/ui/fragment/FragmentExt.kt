package com.tuya.smart.activator.wifi.reset.ui.fragment

import androidx.fragment.app.Fragment

/** Closes the screen the page is on. */
fun Fragment.finishActivity() {
    activity?.finish()
}
