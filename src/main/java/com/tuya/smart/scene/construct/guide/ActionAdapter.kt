/*
 * Feeds a RecyclerView with rows built from a list of ActionItem values. ListAdapter compares each
 * newly submitted list with the previous one through ActionDiffCallback, so only changed rows are
 * rebound. onCreateViewHolder inflates an ActionItemBinding for a row and wraps it in an
 * ActionViewHolder that holds the shared click callback. onBindViewHolder then fetches the item at
 * a position and hands it to that holder's bind, which draws the cell and wires the tap.
 */
package com.tuya.smart.scene.construct.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ActionDiffCallback
import unnamed.ActionItem
import unnamed.ActionItemBinding
import unnamed.Tracer

/**
 * actionClickListener is stored once and given to every holder this adapter creates, so all rows
 * report taps to the same callback with the tapped ActionItem as argument.
 */
class ActionAdapter(
    private val actionClickListener: (ActionItem) -> Unit
) : ListAdapter<ActionItem, RecyclerView.ViewHolder>(ActionDiffCallback) {

    /**
     * RecyclerView calls this when a row at this position comes on screen or its item changes. The
     * position must lie within the list last submitted, because getItem reads from that list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to ActionViewHolder holds because onCreateViewHolder ignores viewType and
        // builds only that holder type. Adding a second view type without changing this cast would
        // throw ClassCastException.
        val actionItem = getItem(position)
        (holder as ActionViewHolder).bind(actionItem)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false keeps the inflater from adding the row to parent, because RecyclerView
        // attaches row views itself. parent is still used so the root's layout params are
        // resolved.
        val binding = ActionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // A holder is reused for many items, so nothing item-specific is set at creation; bind
        // applies it.
        val holder = ActionViewHolder(binding, actionClickListener)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        return holder
    }
}
