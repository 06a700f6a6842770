/*
 * Turns a dimension expression into a float: a plain number is used as is, otherwise signed tokens
 * are read as numbers or theme dimension keys and summed; toPixels converts that sum from dp to
 * pixels.
 */
package unnamed

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.theme.TyTheme

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object ThemeDimensionParser {
    @JvmStatic
    fun toPixels(dimensionText: String?): Float {
        val dp = parseDimenExpression(dimensionText)
        return TYThemeUtil.dp2px(com.tuya.smart.api.MicroContext.getApplication(), dp).toFloat()
    }

    // Sums the numbers and theme dimension keys found in the expression.
    @JvmStatic
    fun parseDimenExpression(dimenValue: String?): Float {
        if (dimenValue == null) {
            // Null, like empty or token-free text, yields 0.
            return 0F
        } else {
            return dimenValue.toFloatOrNull()
                ?: run {
                    var total = 0F
                    // Tokens are runs of word characters and dots with an optional sign, so
                    // "8+gap-2" gives 8, +gap and -2, summing to 6 plus the theme's gap.
                    val pattern = Pattern.compile("([+-]?[\\w.]+)")
                    val matcher = pattern.matcher(dimenValue)
                    while (matcher.find()) {
                        val item = kotlin.runCatching {
                            matcher.group()
                        }.getOrNull()
                        if (item == null) {
                            continue
                        }
                        total += item.toFloatOrNull() ?: run {
                            // Non-numeric tokens lose their sign and are looked up as keys,
                            // negated for a minus.
                            if (item.startsWith("-")) {
                                -TyTheme.getDimen(item.substring(1))
                            } else if (item.startsWith("+")) {
                                TyTheme.getDimen(item.substring(1))
                            } else {
                                TyTheme.getDimen(item)
                            }
                        }
                    }
                    total
                }
        }
    }
}
