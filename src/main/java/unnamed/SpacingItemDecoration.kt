/*
 * Adds a bottom gap under every RecyclerView item except the last. The gap is the theme's P3
 * dimension, converted to pixels.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.theme.TyTheme

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so the theme lookup and the dp conversion run once per decoration, on first use.
     */
    private val spacingPx: Int by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P3"))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With 5 items, positions 0 to 3 get the spacing and position 4 gets zero.
        val position = parent.getChildAdapterPosition(view)
        // The last item gets no bottom spacing
        outRect.bottom = if (position == parent.adapter!!.itemCount - 1) {
            0
        } else {
            getSpacing()
        }
    }

    private fun getSpacing(): Int {
        return spacingPx
    }

}
