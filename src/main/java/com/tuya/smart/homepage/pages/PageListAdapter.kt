/*
 * A RecyclerView adapter that shows a fixed list of 30 rows, each a plain TextView.
 * onCreateViewHolder builds each view with placeholder text, and onBindViewHolder passes it to
 * bindPosition, which replaces that text with the row's index, so bound rows show 0 to 29.
 */
package com.tuya.smart.homepage.pages

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import unnamed.Tracer

class PageListAdapter : RecyclerView.Adapter<PageListAdapter.TextHolder>() {

    /**
     * The cast to TextView holds because onCreateViewHolder only creates TextViews. A holder built
     * around any other view would throw ClassCastException here.
     */
    fun bindPosition(holder: TextHolder, position: Int) {
        (holder.itemView as TextView).text = position.toString()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder {
        return TextHolder(TextView(parent.context).apply {
            // This placeholder shows only until bindPosition overwrites it.
            text = "hahahahah"
            // TextView's textSize setter takes scaled pixels, so this is 30sp.
            textSize = 30f
        })
    }

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        bindPosition(holder, position)
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
    }

    /**
     * The count is constant and tied to no data, so positions 0 to 29 are bound.
     */
    override fun getItemCount() = 30

    /**
     * The holder adds no fields; the row's TextView is reached through itemView.
     */
    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
