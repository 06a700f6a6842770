/*
 * Binds a ListItemBean into a title, a description and a right-hand TextView, and switches that
 * right view between two looks depending on whether the subtitle is empty. The constructor records
 * the right view's compound drawables and the gravities of the right and title views from the
 * layout. bind can then restore them when a holder styled as a centered tag is reused for an item
 * that has a subtitle. Both branches set the same properties, so a recycled holder never keeps the
 * other look.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tuya.smart.personal.account.security.plug.R

class TextItemViewHolder(itemView: View) : com.tuya.smart.uispec.list.plug.text.BaseTextViewHolder<ListItemBean>(itemView) {
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var arrowView: TextView? = null
    /**
     * Recorded once in init. The tag branch clears the drawables, so this copy is the only way to
     * put them back.
     */
    private var arrowDrawables: Array<Drawable?>? = null
    private var arrowGravity: Int = Gravity.NO_GRAVITY
    private var titleGravity: Int = Gravity.NO_GRAVITY

    init {
        titleView = itemView.findViewById(R.id.tv_title_delegate);
        descView = itemView.findViewById(R.id.tv_descinfo_delegate);
        arrowView = itemView.findViewById(R.id.iv_right_arrow);
        // TextView returns four entries, in the order left, top, right, bottom.
        arrowDrawables = arrowView?.compoundDrawables
        arrowGravity = arrowView?.gravity ?: Gravity.NO_GRAVITY
        titleGravity = titleView?.gravity ?: Gravity.NO_GRAVITY
    }

    fun getArrowView(): TextView? {
        return arrowView
    }

    fun bind(dataBean: ListItemBean) {
        super.setData(dataBean)
        titleView?.text = dataBean.getTitle()
        descView?.text = dataBean.getSubtitle()
        arrowView?.text = dataBean.getValueText()
        // Set to zero in both looks, so it needs no restoring.
        arrowView?.compoundDrawablePadding = 0
        // Without a subtitle the value is shown as a centered tag
        if (dataBean.getSubtitle().isNullOrEmpty()) {
            // A null subtitle also takes this branch. GONE removes the description from the layout
            // rather than leaving blank space.
            descView?.visibility = View.GONE
            titleView?.gravity = Gravity.CENTER_VERTICAL
            arrowView?.setCompoundDrawables(null, null, null, null)
            arrowView?.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.personal_shape_multitext
            )
            arrowView?.gravity = Gravity.CENTER
            // getDimension already returns pixels, so the PX unit keeps the value from being
            // scaled a second time.
            arrowView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(R.dimen.ts_13)
            )
            arrowView?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.ty_theme_color_m1
                )
            )
        } else {
            descView?.visibility = View.VISIBLE
            // Every property the tag branch changed is reset here: gravity from init, drawables
            // from the snapshot and the background cleared.
            titleView?.gravity = titleGravity
            val drawables = arrowDrawables
            // If the arrow view was missing at init, the snapshot is null and all four positions
            // receive null.
            arrowView?.setCompoundDrawables(
                drawables?.get(0), drawables?.get(1), drawables?.get(2), drawables?.get(3)
            )
            arrowView?.gravity = arrowGravity
            arrowView?.background = null
            arrowView?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(R.dimen.ts_14)
            )
            arrowView?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.themed_list_item_subtitle_color
                )
            )
        }
    }

}
