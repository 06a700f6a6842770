/*
 * Tells DiffUtil how PushItemData rows compare: pushType serves as a row's identity, and checked,
 * unableTip and contacts decide whether an existing row must be redrawn.
 */
package com.tuya.smart.scene.action.push

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.action.PushItemData

object PushItemDiffCallback : DiffUtil.ItemCallback<PushItemData>() {

    // 检查两个项目是否表示同一个对象
    override fun areItemsTheSame(oldItem: PushItemData, newItem: PushItemData): Boolean {
        return arePushTypesEqual(oldItem, newItem)
    }

    // 检查两个项目是否有相同的内容
    override fun areContentsTheSame(oldItem: PushItemData, newItem: PushItemData): Boolean {
        // Only these three fields count, so a change in any other field, such as lastTimes, does
        // not by itself rebind the row.
        return oldItem.checked == newItem.checked
                && oldItem.unableTip == newItem.unableTip
                && oldItem.contacts == newItem.contacts
    }

    // 判断推送类型是否一致
    fun arePushTypesEqual(oldItem: PushItemData, newItem: PushItemData): Boolean {
        return oldItem.pushType == newItem.pushType
    }
}
