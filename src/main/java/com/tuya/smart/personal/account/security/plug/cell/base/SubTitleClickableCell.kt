/*
 * Creates the view holder for a clickable row with a subtitle, in two steps so that subclasses can
 * replace the row. The overriding onCreateViewHolder delegates to the open
 * createSubTitleViewHolder and returns its result unchanged, so overriding the factory changes the
 * holder for every use of the cell. Because the cell is typed on the general
 * RecyclerView.ViewHolder, bind code in subclasses such as CloudProjectItemCell casts back to
 * MenuTextViewHolder. That cast holds as long as the factory keeps its declared MenuTextViewHolder
 * return type.
 */
package com.tuya.smart.personal.account.security.plug.cell.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.personal.account.security.plug.R
import unnamed.MenuTextViewHolder
import unnamed.Tracer

/**
 * Typed on RecyclerView.ViewHolder rather than MenuTextViewHolder, so onCreateViewHolder can
 * return whatever the factory builds without narrowing the cell's holder type.
 */
abstract class SubTitleClickableCell : BaseArcherCell<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // Delegating first means a subclass override of createSubTitleViewHolder takes effect here
        // without this method changing.
        val viewHolder = createSubTitleViewHolder(group)
        Tracer.record(0)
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
        Tracer.record(0)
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        return viewHolder
    }

    /**
     * Open factory: an override may build a different MenuTextViewHolder, for example from another
     * layout, but it must still return that type, which keeps the casts in subclass bind code
     * valid.
     */
    open fun createSubTitleViewHolder(parent: ViewGroup): MenuTextViewHolder {
        // Inflated with parent only for layout params and left unattached, because the
        // RecyclerView adds the row itself.
        val viewHolder = MenuTextViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.baselist_delegate_text_clickable_subtitle
                , parent, false
            )
        )
        Tracer.record(0)
        Tracer.record(0)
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
        return viewHolder
    }
}
