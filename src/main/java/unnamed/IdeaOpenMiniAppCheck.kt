/*
 * A check step that opens a mini app for an IDE debugging session. runCheck reads the mini app
 * from the builder and, if it is absent, reports a failed result and returns FAIL. Otherwise
 * startMiniApp registers the app and a new environment object with a shared socket object, then
 * opens the app either at once or after a JsonRPC2 call succeeds, depending on isLoggedIn. Opening
 * hands the environment to the app with OpenConfirmCallback, which on confirmation makes one more
 * call and, on its success, passes the app and the original callback on.
 */
package unnamed

import com.tuya.smart.api.MicroContext
import com.tuya.smart.gzlminiapp.core.api.callback.IGZLResultCallback
import com.tuya.smart.gzlminiapp.core.api.callback.IGZLResultCallback2
import com.tuya.smart.gzlminiapp.ideadebug.R
import com.tuya.smart.gzlminiapp.ideadebug.impl.JsonRPC2

class IdeaOpenMiniAppCheck : MiniAppRestartCheck() {
    override fun getDisplayName(): String {
        return MicroContext.getApplication().applicationContext.getString(R.string.gzl_ide_check_open)
    }

    override fun runCheck(builder: com.tuya.smart.gzlminiapp.core.check.b.a, callback: IGZLResultCallback<com.tuya.smart.gzlminiapp.core.check.e<*>>?): com.tuya.smart.gzlminiapp.core.check.c {
        com.tuya.smart.gzlminiapp.core.utils.h.c(IdeaDebugLog.tag, "=== check open MiniApp")
        // TO_NEXT is returned whenever a mini app is present, before the opening steps report
        // anything.
        var result: com.tuya.smart.gzlminiapp.core.check.c = com.tuya.smart.gzlminiapp.core.check.c.TO_NEXT
        val miniApp = builder.a
        if (miniApp == null) {
            com.tuya.smart.gzlminiapp.core.utils.h.b(IdeaDebugLog.tag, "miniapp is null")
            // The callback may be null, in which case no failure is reported but FAIL is still
            // returned.
            callback?.a(com.tuya.smart.gzlminiapp.core.check.e<Any?>(false, "miniapp is null"))
            result = com.tuya.smart.gzlminiapp.core.check.c.FAIL
        } else {
            startMiniApp(miniApp, builder, callback)
        }
        return result
    }

    override fun destroy() {
        com.tuya.smart.gzlminiapp.core.utils.h.a(IdeaDebugLog.tag, "IdeaOpenMiniAppCheck.destroy")
        super.destroy()
    }

    private fun startMiniApp(miniApp: com.tuya.smart.gzlminiapp.core.app.h, context: com.tuya.smart.gzlminiapp.core.check.b.a, callback: IGZLResultCallback<com.tuya.smart.gzlminiapp.core.check.e<*>>?) {
        val environment = com.tuya.smart.gzlminiapp.ideadebug.impl.e()
        val socketManager = com.tuya.smart.gzlminiapp.ideadebug.mqtt.a.b
        // Both the app and the environment are registered before any opening starts.
        socketManager.a().j(miniApp)
        socketManager.a().i(environment)
        // When not logged in, a JsonRPC2 failure is only logged, so openApp is not reached and the
        // check callback gets nothing from this path.
        if (isLoggedIn(context)) {
            openApp(miniApp, context, environment, callback)
        } else {
            JsonRPC2.o(object : IGZLResultCallback2<Any?> {
                override fun onSuccess(o: Any?) {
                    openApp(miniApp, context, environment, callback)
                }

                override fun a(o: Any?) {
                    com.tuya.smart.gzlminiapp.core.utils.h.b(IdeaDebugLog.tag, "sendIdeStartUpEvent fail = $o")
                }
            })
        }
    }

    fun openApp(miniApp: com.tuya.smart.gzlminiapp.core.app.h?, builder: com.tuya.smart.gzlminiapp.core.check.b.a, environment: com.tuya.smart.gzlminiapp.ideadebug.impl.e, callback: IGZLResultCallback<com.tuya.smart.gzlminiapp.core.check.e<*>>?) {
        // With a null mini app nothing runs and the callback is never called.
        miniApp?.d1(environment, OpenConfirmCallback<com.tuya.smart.gzlminiapp.ideadebug.impl.e?>(builder, callback))
    }

    private class OpenConfirmCallback<T>(val builder: com.tuya.smart.gzlminiapp.core.check.b.a, val callback: IGZLResultCallback<com.tuya.smart.gzlminiapp.core.check.e<*>>?) : IGZLResultCallback<Boolean?> {
        override fun a(result: Boolean?) {
            // Only an explicit true continues; false or null ends the flow silently.
            if (result == true) {
                val miniApp = builder.a
                // The app and environment are read from the builder again, not taken from the
                // environment created in startMiniApp.
                val environment = builder.d
                miniApp.L(environment, object : IGZLResultCallback2<Any?> {
                    override fun onSuccess(o: Any?) {
                        com.tuya.smart.gzlminiapp.core.app.g().r(miniApp, callback)
                    }

                    override fun a(o: Any?) {
                        // A null value logs as the text "null".
                        com.tuya.smart.gzlminiapp.core.utils.h.b(IdeaDebugLog.tag, o.toString())
                    }
                })
            }
        }
    }
}
