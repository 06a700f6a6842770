/*
 * Picks a reflection strategy for interface default methods by SDK level, newest first, and caches
 * the first one chosen.
 */
package com.tuya.retrofitx.core.utils

import android.os.Build
import java.lang.reflect.Method

internal interface Platform {

  fun invoke(method: Method, declaringClass: Class<*>, proxy: Any, vararg args: Any): Any

  fun isDefaultMethod(method: Method): Boolean

  companion object {

    private var platform: Platform? = null

    private fun createPlatform(): Platform = when {
        // Order matters: checking 24 first would also match 26 and hide the API 26 invocation
        // path.
        Build.VERSION.SDK_INT >= 26 -> Api26Platform()
        Build.VERSION.SDK_INT >= 24 -> Api24Platform()
        else -> DefaultPlatform()
      }

    // Created on first use and cached afterwards
    fun getPlatform(): Platform {
      return platform ?: createPlatform().also { platform = it }
    }
  }
}
