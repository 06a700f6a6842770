package com.tuya.smart.device.list

import androidx.viewpager2.widget.ViewPager2

/** The pager the device list shows its rooms' pages in. */
class PagerWrapper(val pager: ViewPager2)
