/*
 * Holds an optional ViewPager that only this class can assign.
 */
package com.tuya.smart.tydpcore.datasource.source

import androidx.viewpager.widget.ViewPager

class LegacyViewPagerHolder {

    var viewPager: ViewPager? = null
        private set
}
