package unnamed

import android.content.Context
import android.view.View
import android.widget.PopupMenu

/** The ways of pairing to choose from, the checked one marked; a choice tells the listener its index. */
class ModePopupMenu(private val context: Context, private val modes: List<ModeItem>, private var checkedIndex: Int) {
    class ModeItem(val type: Int, val name: String)

    private var listener: ((Int) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun show(anchor: View) {
        val popup = PopupMenu(context, anchor)
        modes.forEachIndexed { i, mode -> popup.menu.add(0, i, i, mode.name).isChecked = i == checkedIndex }
        popup.menu.setGroupCheckable(0, true, true)
        popup.setOnMenuItemClickListener { item ->
            checkedIndex = item.itemId
            listener?.invoke(item.itemId)
            true
        }
        popup.show()
    }
}
