/*
 * Feeds a RecyclerView with rows built from a list of ConditionItem values, using
 * ConditionDiffCallback to find which rows change when a new list is submitted. onCreateViewHolder
 * builds a ConditionViewHolder around an inflated ConditionItemBinding and the shared click
 * callback. onBindViewHolder looks up the item at a position and passes it to that holder's bind.
 * The callback takes an Int rather than the item, so listeners learn only the tapped condition's
 * type.
 */
package com.tuya.smart.scene.construct.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ConditionDiffCallback
import com.tuya.smart.scene.model.condition.ConditionItem
import unnamed.ConditionItemBinding
import unnamed.Tracer

/**
 * conditionClickListener is passed unchanged to every holder, and each holder calls it with the
 * bound item's type.
 */
class ConditionAdapter(
    private val conditionClickListener: (Int) -> Unit
) : ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionDiffCallback) {

    /**
     * RecyclerView calls this for each row shown or changed, and position must lie within the list
     * last submitted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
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
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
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
        // getItem reads the list last submitted. The following cast is valid only because
        // onCreateViewHolder produces nothing but ConditionViewHolder, whatever the viewType.
        val conditionItem = getItem(position)
        (holder as ConditionViewHolder).bind(conditionItem)
        Tracer.record(0)
        Tracer.mark()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // false leaves attaching the row to RecyclerView, while parent still supplies the layout
        // params for the root.
        val binding = ConditionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Holders are reused across items, so no item data is set at creation; bind applies it.
        val holder = ConditionViewHolder(binding, conditionClickListener)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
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
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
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
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        // onBindViewHolder later receives this holder and depends on it being a
        // ConditionViewHolder.
        return holder
    }
}
