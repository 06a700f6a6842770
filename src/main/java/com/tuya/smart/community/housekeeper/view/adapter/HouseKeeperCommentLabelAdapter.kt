/*
 * Shows comment labels as selectable text chips in a RecyclerView and tracks which label codes the
 * user has picked. updateLabels replaces the list and label type and clears the selection. All
 * rows share one view type taken from the label type, which picks the layout. Each holder toggles
 * its code in the shared selectedCodes list on click, recolors itself and notifies the callback.
 * joinSelectedCodes turns the selection into one comma-separated string.
 */
package com.tuya.smart.community.housekeeper.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperCommentLabel
import com.tuya.smart.community.housekeeper.view.R
import unnamed.CommentKind as CommentType

class HouseKeeperCommentLabelAdapter constructor(context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    private var labels: ArrayList<HouseKeeperCommentLabel>? = null
    /**
     * When null, getItemViewType falls back to the COMMENT_GOOD type.
     */
    private var labelType: CommentType? = CommentType.COMMENT_GOOD
    /**
     * Codes are kept in click order, and every holder reads and edits this one list.
     */
    private var selectedCodes: ArrayList<String> = ArrayList()
    private var joinedCodes: String = ""
    private var itemClickCallback: onItemClickCallback? = null


    override fun getItemCount(): Int = labels?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Every row gets the same type, so a type change takes effect only after updateLabels
        // calls notifyDataSetChanged.
        return labelType?.getType() ?: CommentType.COMMENT_GOOD.getType()
    }


    /**
     * Rebuilds the string from scratch on each call, so ["a","b","c"] gives "a,b,c" and an empty
     * selection gives "".
     */
    fun joinSelectedCodes(): String {
        joinedCodes = ""
        selectedCodes.forEachIndexed { index, s ->
            if (index == 0) {
                joinedCodes += s
            } else {
                joinedCodes += ",$s"
            }

        }
        return joinedCodes
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createLabelHolder returns a LabelViewHolder.
        bindItem(holder as LabelViewHolder, position)
    }

    open fun bindItem(holder: LabelViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createLabelHolder(parent, viewType)
    }

    /**
     * Any type other than COMMENT_GOOD's gets the bad-tag layout.
     */
    open fun createLabelHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        return LabelViewHolder(LayoutInflater.from(context).inflate(
                if (viewType == CommentType.COMMENT_GOOD.getType()) {
                    R.layout.item_house_keeper_comment_tag_good
                } else {
                    R.layout.item_house_keeper_comment_tag_bad
                },
                parent, false))
    }

    fun setItemClickCallback(callback: onItemClickCallback) {
        itemClickCallback = callback
    }

    fun updateLabels(data: ArrayList<HouseKeeperCommentLabel>, type: CommentType) {
        labels = data
        labelType = type
        // Keeps codes from the previous list from staying selected.
        selectedCodes.clear()
        notifyDataSetChanged()
    }

    inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout root must be a TextView, or this cast throws.
         */
        private val label: TextView = itemView as TextView

        private fun updateColor() {
            // Only the selected color depends on labelType.
            if (label.isSelected) {
                label.setTextColor(
                        if (labelType == CommentType.COMMENT_GOOD) {
                            context.resources.getColor(R.color.ty_theme_color_m1)
                        } else {
                            context.resources.getColor(R.color.color_FFF79741)
                        }
                )
            } else {
                label.setTextColor(context.resources.getColor(R.color.ty_theme_color_b1_n3))
            }
        }

        fun getLabelView(): TextView {
            return label
        }

        fun bind(position: Int) {
            label.text = labels?.get(position)?.name ?: ""
            label.setTextColor(context.resources.getColor(R.color.ty_theme_color_b1_n3))
            // Recycled views take their state from selectedCodes, so the selection survives
            // scrolling.
            label.isSelected = selectedCodes.contains(labels?.get(position)?.code)
            updateColor()
            label.setOnClickListener { view ->
                ViewTrackerAgent.onClick(view)
                if (getLabelView().isSelected) {
                    getLabelView().isSelected = false
                    selectedCodes.remove(labels?.get(position)?.code)
                } else {
                    getLabelView().isSelected = true
                    // A null code is skipped, so that chip looks selected but adds nothing to the
                    // joined string.
                    labels?.get(position)?.code?.let { it1 -> selectedCodes.add(it1) }
                }
                updateColor()
                // Runs after the selection changes, so the callback can read joinSelectedCodes.
                itemClickCallback?.onItemClick()
            }
        }

    }


    interface onItemClickCallback {
        fun onItemClick()
    }

}
