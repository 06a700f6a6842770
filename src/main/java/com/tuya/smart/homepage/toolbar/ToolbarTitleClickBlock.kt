/*
 * Handles the home_toolbar_title_click logic block. When the block starts, it logs two events and,
 * if a family list service is registered, asks it to show the family list for the given activity,
 * anchored to the given view.
 */
package com.tuya.smart.homepage.toolbar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.familylist.api.AbsFamilyListService
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.BaseLogicBlock
import unnamed.DebugLogger

class ToolbarTitleClickBlock(
    private val activity: FragmentActivity,
    private val anchor: View,
    lifecycleOwner: LifecycleOwner
) : BaseLogicBlock(lifecycleOwner, "home_toolbar_title_click") {

    override fun onBlockStart(arg: Bundle?) {
        openFamilyList(arg)
    }

    fun openFamilyList(bundle: Bundle?) {
        DebugLogger.log("ty_3HBVsHe2IFnB0gdBpInfKbaeSwmtBCxu")
        DebugLogger.log("4hmnKiS7Gkz0RpB9AIpfu")
        val familyListService =
            ServiceLocator.get<AbsFamilyListService>(AbsFamilyListService::class)
        // When no family list service is registered, the call is skipped and only the logging
        // happens.
        familyListService?.showFamilyList(activity, anchor)
    }
}
