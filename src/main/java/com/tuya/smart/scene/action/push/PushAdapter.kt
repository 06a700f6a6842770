/*
 * Feeds a list of PushItemData rows into a RecyclerView, building one PushViewHolder per row and
 * passing each row's taps to the listener given to the constructor, while PushItemDiffCallback
 * decides which rows changed on each new list.
 */
package com.tuya.smart.scene.action.push

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.action.PushItemData
import unnamed.ScenePushItemBinding

class PushAdapter(private val onPushClickListener: (PushItemData) -> Unit) : ListAdapter<PushItemData, RecyclerView.ViewHolder>(PushItemDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ScenePushItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PushViewHolder(binding, onPushClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a PushViewHolder.
        val item = getItem(position)
        (holder as PushViewHolder).bind(item)
    }
}
