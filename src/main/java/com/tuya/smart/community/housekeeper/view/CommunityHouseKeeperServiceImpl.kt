package com.tuya.smart.community.housekeeper.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import com.tuya.smart.community.housekeeper.view.api.AbsCommunityHouseKeeperService
import unnamed.Tracer

class CommunityHouseKeeperServiceImpl : AbsCommunityHouseKeeperService() {

    /**
     * The helper is created lazily and rebuilt whenever a call arrives from a different activity.
     */
    private var keeperHelper: KeeperHelper? = null

    private var helperActivity: WeakReference<AppCompatActivity>? = null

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
        // Once built, the helper stays tied to its activity until a later call passes a
        // different one.
        if (context is AppCompatActivity && (keeperHelper == null || helperActivity?.get() !== context)) {
            keeperHelper = KeeperHelper(context)
            helperActivity = WeakReference(context)
        }
        keeperHelper?.evaluate(blockId, roomId, houseKeeperId)
    }

}
