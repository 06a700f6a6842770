package unnamed

import java.lang.reflect.InvocationHandler

/**
 * The shared handler behind the listener wrappers' proxies: a callback a wrapper does not handle does nothing and
 * answers its type's empty value.
 */
object ListenerProxies {
    private val handler = InvocationHandler { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "ListenerProxy"
            else -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
    }

    fun invocationHandler(): InvocationHandler = handler
}
