/*
 * Turns route requests into community house keeper actions: the target string picks the list
 * screen, the detail screen or an evaluate request, and the ids for each are read from the bundle.
 * The list and detail screens are started directly from the calling activity. An evaluate request
 * goes through ServiceRouter to whatever AbsCommunityHouseKeeperService is registered, and that
 * service is kept in the service field.
 */
package com.tuya.smart.community.housekeeper.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.community.housekeeper.view.activity.HouseKeeperDetailActivity
import com.tuya.smart.community.housekeeper.view.activity.HouseKeeperListActivity
import com.tuya.smart.community.housekeeper.view.api.AbsCommunityHouseKeeperService
import unnamed.BaseRoutePlugin
import unnamed.BundleKeys
import unnamed.Tracer

class CommunityHousekeeperApp : BaseRoutePlugin() {

    /**
     * Holds the service found by the most recent evaluate route; it stays null until the first
     * such route.
     */
    private var service: AbsCommunityHouseKeeperService? = null

    companion object {

        init {
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.b(0)
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.b(0)
            Tracer.a()
            Tracer.a()
            Tracer.a()
            Tracer.a()
        }
    }

    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // With a null bundle, every id read below is null.
        val familyId = bundle?.getString(BundleKeys.familyIdKey())
        val blockId = bundle?.getString(BundleKeys.blockIdKey())
        val roomId = bundle?.getString(BundleKeys.roomIdKey())
        // This key is a fixed string, unlike the three above, which come from BundleKeys.
        val houseKeeperId = bundle?.getString("houseKeeperId")

        // Each action accepts two target names; any other target, null included, matches no branch
        // and does nothing.
        when (target) {
            "ty_community_house_keeper",
            "community_house_keeper",
            -> {
                // Needs an Activity context and non-null familyId and blockId, or the cast or !!
                // throws; roomId may be null.
                HouseKeeperListActivity.Companion.start(context as Activity, familyId!!, blockId!!, roomId)
            }

            "ty_community_house_keeper_evaluate",
            "community_house_keeper_evaluate",
            -> {
                // The service is looked up again on every evaluate request, using the class name
                // of AbsCommunityHouseKeeperService as the key.
                service = ServiceRouter.getInstance()
                    .findService(AbsCommunityHouseKeeperService::class.java.name)
                // Skipped when no service was found. The context is passed on unchecked, and
                // CommunityHouseKeeperServiceImpl only acts on it when it is an AppCompatActivity.
                service?.evaluateHouseKeeper(context, blockId, roomId, houseKeeperId)
            }

            "ty_community_house_keeper_detail",
            "community_house_keeper_detail",
            -> {
                // The same Activity, familyId and blockId rules apply as for the list screen;
                // houseKeeperId and roomId may be null.
                HouseKeeperDetailActivity.Companion.start(
                    context as Activity,
                    familyId!!,
                    blockId!!,
                    houseKeeperId,
                    roomId
                )
            }
        }

    }
}
