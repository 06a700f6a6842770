/*
 * Shows a list of ActionItem values in a RecyclerView, with ListAdapter diffing each submitted
 * list through DiffCallbacks.DIFFER2. Each row is an ActionViewHolder built from an inflated
 * ActionItemBinding and given the click callback.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.construct.DiffCallbacks

import unnamed.ActionItem
import unnamed.ActionItemBinding

internal class ActionAdapter(private val onActionClickListener: (ActionItem)-> Unit):
    ListAdapter<ActionItem, RecyclerView.ViewHolder>(DiffCallbacks.DIFFER2) {
    /**
     * The cast holds because onCreateViewHolder returns an ActionViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as ActionViewHolder).bind(actionItem = item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ActionViewHolder(ActionItemBinding.inflate(inflater, parent, false), onActionClickListener)
    }
}
