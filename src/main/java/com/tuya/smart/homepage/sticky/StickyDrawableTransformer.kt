/*
 * Returns the source drawable unchanged, or null to hide it when the app bar offset state is 2 or
 * 3 or a global preview-mode preference is set.
 */
package com.tuya.smart.homepage.sticky

import android.graphics.drawable.Drawable
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.home.theme.api.DrawableTransformer
import com.tuya.smart.home.theme.api.HomeTheme

internal class StickyDrawableTransformer : DrawableTransformer {

    override fun transform(
        theme: HomeTheme?,
        appBarOffsetState: Int,
        scrollingState: Boolean,
        source: Any?
    ): Any? {
        // The cast lets a null source through as null, but a non-null source that is not a
        // Drawable throws ClassCastException.
        return resolveDrawable(theme, appBarOffsetState, scrollingState, source as Drawable?)
    }

    fun resolveDrawable(
        theme: HomeTheme?,
        appBarOffsetState: Int,
        scrollingState: Boolean,
        source: Drawable?
    ): Drawable? {
        // No drawable for offset states 2 and 3 or while in IoT preview mode
        val condition = appBarOffsetState == 2 || appBarOffsetState == 3 ||
                TYSecurityPreferenceGlobalUtil.getBoolean("is_iot_preview_mode")
        // The preference is read on every call, so changing it affects the next transform without
        // rebuilding this transformer.
        return if (condition) null else source
    }
}
