/*
 * Draws one condition row from a ConditionItem and reports taps on it. bind switches on the cell's
 * icon and arrow, then fills the title and caption from string resources and the icon from the
 * item, replacing whatever an earlier item left. The tap handler is registered through
 * ClickThrottle and passes only the item's type to the callback supplied by ConditionAdapter.
 */
package com.tuya.smart.scene.construct.guide

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.uispecs.component.util.ClickThrottle
import unnamed.ConditionItemBinding
import unnamed.Tracer

/**
 * binding holds the row's cell, and conditionClickListener is shared with every other row of the
 * same adapter.
 */
class ConditionViewHolder(
    private val binding: ConditionItemBinding,
    private val conditionClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs again each time the holder is recycled for another item, so every property set here
     * must be set on every call.
     */
    fun bind(item: ConditionItem) {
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
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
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
        val cell = binding.cell
        cell.setShowIcon(true)
        cell.setShowArrow(true)

        // conditionName and conditionHint are string resource ids resolved through the cell's
        // context. getString throws Resources.NotFoundException for an id that does not exist, so
        // each item must carry valid ids for both.
        cell.setTitle(cell.context.getString(item.conditionName))
        cell.setCaption(cell.context.getString(item.conditionHint))
        // Nothing in bind changes the arrow image or opacity, unlike the action rows, so every
        // condition row is drawn the same apart from its text and icon.
        cell.setIcon(item.conditionIcon)

        // The listener goes through ClickThrottle instead of a plain setOnClickListener on the
        // root. It is registered again on each bind, so it always captures the item currently
        // shown.
        ClickThrottle.setOnThrottledClickListener(binding.root) {
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            // Only item.type reaches the callback, read from the item captured at bind time, so
            // the receiver has to work out which condition was chosen from the type alone.
            conditionClickListener(item.type)
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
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
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.record(0)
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
        }
    }
}
