/*
 * Routes navigation targets to the family guard screens. Two target names open
 * FamilyGuardMainActivity and a third opens FamilyGuardDetailActivity, and any supplied bundle is
 * copied into the intent's extras.
 */
package com.tuya.community.familyguard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tuya.community.familyguard.view.view.activity.FamilyGuardDetailActivity
import com.tuya.community.familyguard.view.view.activity.FamilyGuardMainActivity
import unnamed.BaseRoutePlugin

internal class FamilyGuardApp : BaseRoutePlugin()  {

    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // An unrecognised target falls through with no effect, a null context starts nothing, and
        // requestCode is not used.
        when (target) {
            "community_family_guard",
            "ty_community_family_guard" -> {
                val intent = Intent(context, FamilyGuardMainActivity::class.java)
                bundle?.apply {
                    intent.putExtras(this)
                }
                context?.startActivity(intent)
            }
            "ty_community_family_guard_detail" -> {
                val intent = Intent(context, FamilyGuardDetailActivity::class.java)
                bundle?.apply {
                    intent.putExtras(this)
                }
                context?.startActivity(intent)
            }
        }
    }

    companion object

}
