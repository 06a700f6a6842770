package com.tuya.smart.scene.construct

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.condition.ConditionItem

/** Condition rows are the same row when their kind is; they show the same while all their values are equal. */
object ConditionDiffCallback : DiffUtil.ItemCallback<ConditionItem>() {
    override fun areItemsTheSame(oldItem: ConditionItem, newItem: ConditionItem) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ConditionItem, newItem: ConditionItem) = oldItem == newItem
}
