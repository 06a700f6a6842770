package com.tuya.smart.device.list.manager

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import unnamed.EventTracker

/** Notes the room page shown each time the list comes back to the front. */
class ExposureLifecycleObserver(private val pager: ViewPager2) : SimpleLifecycleWrapper() {
    override fun onResume(owner: LifecycleOwner) {
        EventTracker.track("device_list_page_" + pager.currentItem)
    }
}
