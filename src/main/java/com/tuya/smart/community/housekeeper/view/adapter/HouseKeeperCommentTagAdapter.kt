/*
 * Adapter for the detail page's label tags: setLabels copies a list into its own, and each row is
 * a TextView showing a label's name and count.
 */
package com.tuya.smart.community.housekeeper.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.community.housekeeper.domain.bean.HouseKeeperCommentLabel
import com.tuya.smart.community.housekeeper.view.R

/** The labels residents gave a housekeeper, each with how often, as tags. */
class HouseKeeperCommentTagAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val labels = ArrayList<HouseKeeperCommentLabel>()

    /**
     * Copies rather than keeps the caller's list, so later changes to it don't show; null clears
     * every tag.
     */
    fun setLabels(list: List<HouseKeeperCommentLabel>?) {
        labels.clear()
        list?.let { labels.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_house_keeper_comment_tag_good, parent, false)) {}

    /**
     * The layout's root must be a TextView or the cast throws; for example name "Tidy" with count
     * 3 shows "Tidy 3", and a null name shows "null 3".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${labels[position].name} ${labels[position].count}"
    }
}
