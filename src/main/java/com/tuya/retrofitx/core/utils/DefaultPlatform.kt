/*
 * Fallback for platforms without default-method support: no method counts as default, and invoking
 * one throws UnsupportedOperationException.
 */
package com.tuya.retrofitx.core.utils

import java.lang.reflect.Method

internal open class DefaultPlatform: Platform {

    override fun invoke(method: Method, declaringClass: Class<*>, proxy: Any, vararg args: Any): Any {
      fail()
    }

    override fun isDefaultMethod(method: Method): Boolean {
      return false
    }
}
