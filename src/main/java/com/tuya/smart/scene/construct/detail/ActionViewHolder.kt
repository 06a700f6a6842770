/*
 * Draws one ActionItem into the row's cell and reports a click on the row to the callback with
 * that item. Enabled items keyed "appPushTrigger" get an attention arrow with title, icon and
 * arrow faded to 0.4; all others get the tinted standard arrow at full opacity.
 */
package com.tuya.smart.scene.construct.detail

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.construct.R

import unnamed.ActionItem
import unnamed.ActionItemBinding

internal class ActionViewHolder(private val binding: ActionItemBinding, private val onActionClickListener: (ActionItem)-> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(actionItem: ActionItem) {
        with(binding.cell) {
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.ty_theme_color_b4))
            titleView?.setTextColor(ContextCompat.getColor(this.context, R.color.ty_theme_color_b4_n1))

            // set arrow image
            if (actionItem.enabled && actionItem.key == "appPushTrigger") {
                setArrowImage(R.drawable.scene_ic_attention)
                titleView?.alpha = 0.4f
                iconView?.alpha = 0.4f
                findViewById<View>(R.id.arrowView)?.alpha = 0.4f
            } else {
                setArrowImageWithTint(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(this.context, R.color.ty_theme_color_b4_n6)
                )
                // Full opacity must be set again here because a recycled holder may still carry
                // the 0.4 fade from an earlier item.
                titleView?.alpha = 1.0f
                iconView?.alpha = 1.0f
                findViewById<View>(R.id.arrowView)?.alpha = 1.0f
            }

            setTitle(this.context.getString(actionItem.titleRes))
            setIcon(actionItem.icon)
            // Each bind replaces the listener, so a recycled row reports its current item.
            binding.root.setOnClickListener{ onActionClickListener(actionItem) }
        }
    }
}
