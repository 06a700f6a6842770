/*
 * Shows a list of strings where the row at one chosen index is drawn in the theme's n1 colour with
 * bold type, and every other row in n3 with normal type. A tap reports the row's position to the
 * IHandClickCallBack, but the adapter never changes its own selection, so the caller must call
 * setSelectedPosition.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.activator.device.list.R
import com.tuya.smart.activator.device.list.interfaces.IHandClickCallBack
import com.tuya.smart.theme.TyTheme

class HandLeftAdapter(
    private var context: Context?,
    mStrings: ArrayList<String>,
    partClickCallBack: IHandClickCallBack
) : RecyclerView.Adapter<HandLeftAdapter.ItemHolder>() {
    private var items: ArrayList<String>? = mStrings
    private var clickCallback: IHandClickCallBack? = partClickCallBack

    // Item shown with the highlighted colour and a bold typeface
    private var selectedPosition = 0

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var rootLayout: RelativeLayout? =
            itemView.findViewById(R.id.rl_config_left_item_rel)
        val label: TextView? = itemView.findViewById(R.id.tv_config_left_item)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: ItemHolder, position: Int) {
        // The text comes from the holder's layout position, while the highlight check below
        // compares the position passed in.
        val label = items?.get(holder.layoutPosition)
        holder.label?.text = label
        if (position == selectedPosition) {
            holder.label?.setTextColor(TyTheme.B3().n1)
            holder.label?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            holder.label?.setTextColor(TyTheme.B3().n3)
            holder.label?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        // Every row gets the same content description, whatever its text.
        holder.itemView.contentDescription =
            context?.getString(R.string.auto_test_catalog_mode1_list)
        // The position is read when the tap happens, not when the row was bound.
        holder.itemView.setOnClickListener { v ->
            if (clickCallback != null) {
                clickCallback!!.onItemClick(holder.layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ItemHolder {
        return createItemHolder(group, viewType)
    }

    fun createItemHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // With a null parent, the layout params from the XML root are not applied, and
        // RecyclerView fills in its defaults.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.activator_item_hand_left, null)
        return ItemHolder(itemView)
    }

    /**
     * For example, with three items, passing 2 bolds the third row. notifyDataSetChanged rebinds
     * every row, which clears the old highlight. An index outside the range leaves no row
     * highlighted.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
