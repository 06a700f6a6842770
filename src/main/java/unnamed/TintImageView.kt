/*
 * Shows a drawable resource tinted with one colour through setTintDrawable.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** An image view that shows a drawable in one colour. */
class TintImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setTintDrawable(drawableRes: Int, color: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // uses of the same resource. A missing drawable returns early and leaves the image
        // unchanged.
        setImageDrawable(DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) })
    }
}
