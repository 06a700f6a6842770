/*
 * Tells a RecyclerView list diff how to compare scene widget models: two entries are the same item
 * when their ids match, and unchanged when cover icon, name and display color all match.
 */
package com.tuya.community.smarthome.scene.ui.community.widget.adapter

import androidx.recyclerview.widget.DiffUtil

import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel

internal object SceneDiffCallback : DiffUtil.ItemCallback<CommunitySceneWidgetUIModel>() {
    override fun areItemsTheSame(oldItem: CommunitySceneWidgetUIModel, newItem: CommunitySceneWidgetUIModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CommunitySceneWidgetUIModel, newItem: CommunitySceneWidgetUIModel): Boolean {
        // Fields outside these three are ignored, so a change only there leaves the row as it was
        // drawn.
        return oldItem.coverIcon == newItem.coverIcon &&
                oldItem.name == newItem.name &&
                oldItem.displayColor == newItem.displayColor
    }
}
