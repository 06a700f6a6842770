/*
 * Writes log lines through L with every tag prefixed by PREFIX, so these messages share one
 * searchable tag prefix.
 */
package com.tuya.smart.gzlminiapp.core.utils

import com.tuya.smart.android.common.utils.L

object GzlLog {

    /**
     * Joined straight onto the tag, so a null tag becomes the text null after the prefix.
     */
    private const val PREFIX = "=GZL= "

    // Builds the prefixed tag but does not log anything.
    @JvmStatic
    fun debug(
        tag: String?,
        msg: String?
    ) {
        val prefixedTag = "$PREFIX$tag"
    }

    @JvmStatic
    fun info(
        tag: String?,
        msg: String?
    ) {
        L.i("$PREFIX$tag", msg)
    }

    @JvmStatic
    fun error(
        tag: String?,
        msg: String?
    ) {
        L.e("$PREFIX$tag", msg)
    }


    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        L.w("$PREFIX$tag", msg)
    }
}
