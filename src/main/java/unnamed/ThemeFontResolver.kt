/*
 * Gives the theme's app font for MEDIUM and its bold font for BOLD, or an empty string when unset
 * or otherwise.
 */
package unnamed

import com.tuya.smart.theme.config.bean.ThemeBean

object ThemeFontResolver {
    fun resolveFont(fontType: FontType, themeBean: ThemeBean): String = when (fontType) {
        FontType.MEDIUM -> themeBean.font.appFont ?: ""
        FontType.BOLD -> themeBean.font.appBoldFont ?: ""
        else -> ""
    }
}
