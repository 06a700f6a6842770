/*
 * Holds one sorted list row, keeping its ArcherSortBean and optionally showing a title and
 * subtitle from bound data.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.archer.R
import com.tuya.smart.archer.api.bean.ITYBaseData
import com.tuya.smart.archer.bean.ArcherSortBean

/**
 * Built through this constructor alone, textDisabled stays false but no views are looked up, so
 * bindData sets nothing.
 */
class SortViewHolder(itemView: View, private val archer: ArcherSortBean) : RecyclerView.ViewHolder(itemView) {

    private var textDisabled = false
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null

    /**
     * Views are looked up only when text is enabled, so a disabled holder never touches the title
     * layout ids.
     */
    constructor(itemView: View, archer: ArcherSortBean, textDisabled: Boolean) : this(itemView, archer) {
        this.textDisabled = textDisabled
        if (!textDisabled) {
            titleView = itemView.findViewById(R.id.def_title)
            subTitleView = itemView.findViewById(R.id.def_subTitle)
        }
    }

    fun getArcher(): ArcherSortBean {
        return archer
    }

    fun isTextDisabled(): Boolean {
        return textDisabled
    }

    /**
     * Safe calls skip any view that was not found or not looked up.
     */
    fun bindData(data: ITYBaseData) {
        if (!textDisabled) {
            titleView?.text = data.title
            subTitleView?.text = data.subTitle
        }
    }

}
