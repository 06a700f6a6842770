/*
 * Draws one action row and routes its tap back to the adapter's callback. bind runs for each item
 * the row shows and overwrites every property it touches: icon and arrow visibility, opacity,
 * arrow image, title and icon. A row whose item is highlighted and of type appPushTrigger gets
 * reduced opacity and an attention image. Every other row gets the tinted default arrow at full
 * opacity.
 */
package com.tuya.smart.scene.construct.guide

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.R
import unnamed.ActionItem
import unnamed.ActionItemBinding
import unnamed.Tracer

/**
 * binding gives access to the row's cell view, and actionClickListener is the callback shared by
 * all rows of the adapter.
 */
class ActionViewHolder(
    private val binding: ActionItemBinding,
    private val actionClickListener: (ActionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs many times on the same holder with different items as rows are recycled, so each call
     * must overwrite what an earlier item set.
     */
    fun bind(actionItem: ActionItem) {
        Tracer.mark()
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
        Tracer.record(0)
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        val cell = binding.cell
        // Icon and arrow are switched on for every row rather than left to the layout's defaults.
        cell.setShowIcon(true)
        cell.setShowArrow(true)

        // Flagged push-trigger actions are dimmed and marked with an attention icon
        if (actionItem.isHighlighted && actionItem.actionType == "appPushTrigger") {
            // Both conditions must hold. An item with isHighlighted true but any other actionType
            // falls to the else branch and is drawn normally.
            cell.setAlpha(0.4f)
            cell.setArrowImage(R.drawable.scene_ic_attention)
        } else {
            cell.setArrowImageWithTint(
                R.drawable.ty_common_cell_ic_arrow_24dp,
                ContextCompat.getColor(cell.context, R.color.ty_theme_color_b6_n6)
            )
            // Opacity is reset to 1 because a recycled holder may have been set to 0.4 by an
            // earlier highlighted item. Without this reset, the dimming would carry over to
            // unrelated rows.
            cell.setAlpha(1f)
        }

        // titleRes is a string resource id, resolved through the cell's context.
        cell.setTitle(cell.context.getString(actionItem.titleRes))
        cell.setIcon(actionItem.icon)

        // Each bind replaces the previous listener, and the new one captures this actionItem
        // rather than a position, so a tap reports the item last bound to the row. The listener is
        // set in both branches, so dimmed rows still respond to taps.
        binding.root.setOnClickListener {
            Tracer.mark()
            Tracer.record(0)
            Tracer.record(0)
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
            Tracer.record(0)
            Tracer.mark()
            Tracer.mark()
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
            actionClickListener(actionItem)
        }
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
    }
}
