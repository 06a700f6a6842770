/*
 * Binds a fixed header row whose text comes from the string resource ty_auth_management.
 * onBindViewHolder casts the holder to ClickableTextViewHolder and hands it to bindHeader, which
 * builds a fresh ClickableTextBean with a title, text size and background and passes it to the
 * holder. No data from the list or the cell feeds the bean, so every bind yields the same header.
 * Holder creation comes from EmptyTextHeaderCell, and the cast depends on it producing a
 * ClickableTextViewHolder.
 */
package com.tuya.smart.personal.account.security.plug.cell.cloudproject

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.personal.account.security.plug.R
import com.tuya.smart.personal.account.security.plug.cell.base.EmptyTextHeaderCell
import unnamed.ClickableTextBean
import unnamed.ClickableTextViewHolder
import unnamed.Tracer

/**
 * Holds no fields, so a single instance can bind any number of header holders.
 */
class CloudProjectHeaderCell : EmptyTextHeaderCell() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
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
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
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
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        // An unchecked cast: if the holder is not a ClickableTextViewHolder, this throws
        // ClassCastException at bind time.
        bindHeader(holder as ClickableTextViewHolder)
    }

    /**
     * Takes its context from the holder's itemView, so it resolves the title for whatever screen
     * the row is attached to without storing a context.
     */
    fun bindHeader(viewHolder: ClickableTextViewHolder) {
        val context = viewHolder.itemView.context
        // A new bean on each bind means no bean state is shared between recycled holders.
        val bean = ClickableTextBean()
        bean.title = context.getString(R.string.ty_auth_management)
        bean.textSize = 16
        // This is a color resource id from R.color, not a resolved color value; turning it into a
        // color is left to the holder's bind.
        bean.backgroundColor = R.color.transparent
        viewHolder.bind(bean)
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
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
        Tracer.record(0)
        Tracer.mark()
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
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
    }
}
