package com.tuya.smart.scene.construct

import androidx.recyclerview.widget.DiffUtil
import unnamed.ActionItem

/** Action rows are the same row when their kind is; they show the same while all their values are equal. */
object ActionDiffCallback : DiffUtil.ItemCallback<ActionItem>() {
    override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem) = oldItem.actionType == newItem.actionType

    override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem) = oldItem == newItem
}
