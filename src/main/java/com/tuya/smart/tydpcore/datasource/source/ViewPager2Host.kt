/*
 * Holds a ViewPager2 reference plus page and tab change callbacks. Outside code can only write the
 * tab callback.
 */
package com.tuya.smart.tydpcore.datasource.source

import androidx.viewpager2.widget.ViewPager2

class ViewPager2Host {

    var pageChangeCallback: OnViewPage2ChangeCallback? = null
        private set

    private var tabChangeCallback: OnTab2ChangeCallback? = null

    var viewPager: ViewPager2? = null

    /**
     * Replaces any earlier callback.
     */
    fun setTabChangeCallback(tabChangeCallback: OnTab2ChangeCallback) {
        this.tabChangeCallback = tabChangeCallback
    }

}
