/*
 * On each resume, marks the fragment user-visible exactly when it is not hidden.
 */
package com.tuya.smart.hometab

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.hometab.lifecycle.SimpleLifecycleWrapper

internal class ViewPagerCompat(
        private val fragment: Fragment
) : SimpleLifecycleWrapper() {
    override fun onResume(owner: LifecycleOwner) {
            fragment.userVisibleHint = !fragment.isHidden

    }
}
