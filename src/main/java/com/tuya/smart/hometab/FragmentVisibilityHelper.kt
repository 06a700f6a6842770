/*
 * Switches a tab fragment's options menu on or off, but only for fragments registered first; the
 * weak map lets a fragment that is gone be collected without being unregistered.
 */
package com.tuya.smart.hometab

import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/** The tab fragments' menus show only while their tab does. */
object FragmentVisibilityHelper {
    private val registered = WeakHashMap<Fragment, Boolean>()

    fun register(fragment: Fragment) {
        registered[fragment] = true
    }

    fun hide(fragment: Fragment) {
        if (registered.containsKey(fragment)) {
            fragment.setMenuVisibility(false)
        }
    }

    fun show(fragment: Fragment) {
        if (registered.containsKey(fragment)) {
            fragment.setMenuVisibility(true)
        }
    }
}
