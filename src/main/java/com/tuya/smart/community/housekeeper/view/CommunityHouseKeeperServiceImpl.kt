package com.tuya.smart.community.housekeeper.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tuya.smart.community.housekeeper.view.api.AbsCommunityHouseKeeperService
import unnamed.Tracer

class CommunityHouseKeeperServiceImpl : AbsCommunityHouseKeeperService() {

    /**
     * The helper is created lazily and then kept for the life of this service instance.
     */
    private var keeperHelper: KeeperHelper? = null

    override fun evaluateHouseKeeper(context: Context?, blockId: String?, roomId: String?, houseKeeperId: String?) {
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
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
        Tracer.b(0)
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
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
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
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
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        Tracer.a()
        Tracer.a()
        Tracer.b(0)
        Tracer.b(0)
        Tracer.a()
        Tracer.b(0)
        Tracer.a()
        // A helper is built only from an AppCompatActivity context. If no such context has ever
        // arrived, keeperHelper stays null and the evaluate request below is silently dropped.
        // Once built, the helper stays tied to the first activity, even when a later call passes a
        // different one.
        if (keeperHelper == null && context != null && context is AppCompatActivity) {
            keeperHelper = KeeperHelper(context)
        }
        keeperHelper?.evaluate(blockId, roomId, houseKeeperId)
    }

}
