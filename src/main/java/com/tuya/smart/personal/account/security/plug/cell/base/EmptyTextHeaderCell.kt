/*
 * Makes the header row for a group in the account security list from the shared text item layout,
 * leaving the title to each subclass's binding.
 */
package com.tuya.smart.personal.account.security.plug.cell.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.uispec.list.plug.text.clickable.ClickableTextViewHolder
import com.tuya.smart.uispecs.R

/**
 * A group's header cell: a text row whose title its subclass binds.
 */
abstract class EmptyTextHeaderCell : BaseArcherCell<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // The parent is passed only for layout params; with attachToRoot false the RecyclerView
        // adds the row itself.
        return ClickableTextViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.uispec_list_text_item, group, false)
        )
    }
}
