/*
 * Creates the row view holder for a text list cell and nothing else; the class is abstract, so
 * concrete subclasses provide whatever remains of BaseArcherCell's contract. Typing BaseArcherCell
 * on TextItemViewHolder means code working with this cell's holder gets that concrete type back
 * and needs no cast, unlike cells typed on the general RecyclerView.ViewHolder.
 */
package com.tuya.smart.personal.account.security.plug.cell.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tuya.smart.personal.account.security.plug.R
import unnamed.TextItemViewHolder
import unnamed.Tracer

/**
 * Every subclass inherits the same layout, baselist_delegate_click_text_desc, because the layout
 * id is fixed inside onCreateViewHolder; a subclass that needs a different row must override that
 * method itself.
 */
abstract class MultiTextCell : BaseArcherCell<TextItemViewHolder>() {

    /**
     * Inflates a fresh row on every call and keeps no reference to it, so each returned holder
     * owns its own view.
     */
    override fun onCreateViewHolder(group: ViewGroup): TextItemViewHolder {
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        // Passing group supplies the parent's layout params, so the width and height attributes on
        // the layout root are honoured. Passing attachToRoot false keeps the view detached,
        // because the RecyclerView attaches rows itself and rejects a view that already has a
        // parent.
        val viewHolder = TextItemViewHolder(
            LayoutInflater.from(group.context).inflate(
                R.layout.baselist_delegate_click_text_desc,
                group,
                false
            )
        )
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
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        // Returned with the inflated layout's default content; nothing in this method sets any
        // text.
        return viewHolder
    }
}
