/*
 * A plugin that reacts to router events. On a user login event it asks the family list service to
 * initialize. That service is looked up once, when the instance is built, and every later event
 * reuses the same reference. If no service is registered, the field stays null and the login
 * branch does nothing. invokeEvent always runs the base handling first, then the login check, then
 * its Tracer calls. route accepts requests but only makes Tracer calls.
 */
package com.tuya.community.familylist

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.familylist.api.AbsFamilyListService

import unnamed.BaseRoutePlugin
import unnamed.Tracer

class CommunityHouseApp : BaseRoutePlugin() {

    /**
     * The service is found by the fully qualified name of AbsFamilyListService, so it must be
     * registered under that exact string key. A missing result leaves this null, and the safe call
     * in invokeEvent then skips initialization. An object of another type would make the cast
     * throw while this plugin is being constructed.
     */
    private val familyListService: AbsFamilyListService? =
        ServiceRouter.getInstance().findService(AbsFamilyListService::class.java.name) as AbsFamilyListService?

    override fun invokeEvent(eventName: String?, bundle: Bundle?) {
        // The base plugin handles the event before this class's own check, so whatever the parent
        // does for the event comes before family list initialization.
        super.invokeEvent(eventName, bundle)
        when {
            // All three conditions must hold: the event name equals "global_user_event", the
            // bundle is non-null, and its "login" flag is true. TextUtils.equals returns false for
            // a null name here. getBoolean returns false when the key is absent, so a logout or a
            // missing flag triggers nothing.
            TextUtils.equals(eventName, "global_user_event") && bundle != null && bundle.getBoolean("login") ->
                familyListService?.initialize()
        }
        // These calls run for every event, whether or not the login branch fired.
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
    }

    /**
     * Context, target, bundle and requestCode are all ignored here, and no navigation is started;
     * only the Tracer calls below run.
     */
    override fun route(
        context: Context?,
        target: String?,
        bundle: Bundle?,
        requestCode: Int) {
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark(0)
    }
}
