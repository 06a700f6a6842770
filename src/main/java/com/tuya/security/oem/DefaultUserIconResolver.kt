/*
 * Looks up the resource id of the drawable named personal_user_icon_default in the host app's
 * package, through the application object the Tuya SDK returns. The init block runs on first
 * access to the object, so every InitTrace call finishes before the first lookup returns.
 */
package com.tuya.security.oem

import com.tuya.smart.sdk.TuyaSdk
import unnamed.InitTrace

/**
 * Holds no state of its own, so each call repeats the name lookup and never caches the id.
 */
object DefaultUserIconResolver {
    init {
        // Fixed sequence of initialisation calls run once when the object is loaded
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
        InitTrace.flag(0)
        InitTrace.step()
    }

    fun getDefaultUserIconId(): Int {
        // getIdentifier returns 0 when the package has no drawable with that name, so callers must
        // treat 0 as "not found" rather than load it.
        return TuyaSdk.getApplication().resources.getIdentifier("personal_user_icon_default", "drawable", TuyaSdk.getApplication().packageName)
    }
}
