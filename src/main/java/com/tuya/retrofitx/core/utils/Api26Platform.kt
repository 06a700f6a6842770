/*
 * Calls an interface's default method on a proxy by building a private MethodHandles.Lookup for
 * the declaring class and invoking the method's special handle bound to the proxy.
 */
package com.tuya.retrofitx.core.utils

import android.annotation.TargetApi
import android.os.Build
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.Method

@TargetApi(Build.VERSION_CODES.O)
internal class Api26Platform: Api24Platform() {

    /**
     * Reflectively opened constructor, null until the first invoke fills it.
     */
    private var lookupConstructor: Constructor<MethodHandles.Lookup>? = null

    override fun invoke(
            method: Method,
            declaringClass: Class<*>,
            proxy: Any,
            vararg args: Any
    ): Any {
        // The (Class, int) constructor is looked up once and cached
        val lookupConstructor = this.lookupConstructor
                ?: MethodHandles.Lookup::class.java.getDeclaredConstructor(Class::class.java, Int::class.java)
                        .apply { isAccessible = true }
                        .also { this.lookupConstructor = it }
        // unreflectSpecial targets the interface's own default body, so it runs directly rather
        // than as a virtual call through the proxy.
        return lookupConstructor
            .newInstance(declaringClass, -1 /* trusted */)
            .unreflectSpecial(method, declaringClass)
            .bindTo(proxy)
            .invokeWithArguments(*args)
    }
}
