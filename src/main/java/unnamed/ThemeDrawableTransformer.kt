/*
 * Tints drawables for the home theme. For transform type 3 it applies a theme colour and, for
 * unselected items, the theme's alpha. The drawable comes back unchanged during IoT scan preview
 * and for every other type.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.theme.api.DrawableTransformer
import com.tuya.smart.home.theme.api.HomeTheme
import com.tuya.smart.scene.business.util.ScanPreviewUtils
import com.tuya.smart.scene.home.R
import kotlin.math.roundToInt

class ThemeDrawableTransformer : DrawableTransformer {
    override fun transform(theme: HomeTheme?, transformType: Int, selected: Boolean, value: Any?): Any? {
        // A null value stays null, and a value that is not a Drawable makes the cast throw.
        return transformDrawable(theme, transformType, selected, value as Drawable?)
    }

    fun transformDrawable(
        theme: HomeTheme?,
        transformType: Int,
        selected: Boolean,
        value: Drawable?
    ): Drawable? {
        // The drawable is left untouched during IoT scan preview
        if (ScanPreviewUtils.INSTANCE.isIotScanPreview()) {
            return value;
        }
        if (transformType == 3) {
            // SRC_IN replaces the drawable's colours with the tint but keeps its own transparency.
            value?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    MicroContext.getApplication(), R.color.ty_theme_color_b3
                ), PorterDuff.Mode.SRC_IN
            )
            if (!selected && theme != null) {
                // For example, a theme alpha of 0.5 gives 127.5, which rounds to 128.
                value?.alpha = (theme.alpha * 255).roundToInt()
            }
        }

        return value
    }
}
