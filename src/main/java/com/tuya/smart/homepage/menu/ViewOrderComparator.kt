/*
 * Sorts toolbar views in ascending order of the order() of the menu item tagged on each view.
 */
package com.tuya.smart.homepage.menu

import android.view.View
import com.tuya.smart.homepage.R
import com.tuya.smart.homepage.menu.api.IVisibleMenuItem
import kotlin.comparisons.compareValues

internal class ViewOrderComparator: Comparator<View> {

    /**
     * Every view needs an IVisibleMenuItem under this tag, or the cast throws.
     */
    override fun compare(o1: View, o2: View) = compareValues(
        (o1.getTag(R.id.home_menu_view_index) as IVisibleMenuItem).order(),
        (o2.getTag(R.id.home_menu_view_index) as IVisibleMenuItem).order())
}
