package unnamed

import java.lang.reflect.InvocationHandler

/**
 * The shared handler behind the listener wrappers' proxies: a callback a wrapper does not handle does nothing (the
 * listeners' callbacks return nothing).
 */
object ListenerProxies {
    private val handler = InvocationHandler { _, _, _ -> null }

    fun invocationHandler(): InvocationHandler = handler
}
