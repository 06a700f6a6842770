package com.tuya.smart.hometab

import androidx.fragment.app.Fragment

/** A tab of the home tab host: its tag, its fragment and whether the fragment was added. */
class TabInfo(val tag: String, val fragment: Fragment) {
    var isAdded = false
}
