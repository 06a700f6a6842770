/*
 * Creates the view holder for a list row that pairs text with a switch, inflating
 * baselist_delegate_text_switch and wrapping it in SwitchTextViewHolder. Being abstract and typed
 * on that holder, it leaves the rest of BaseArcherCell's contract to subclasses, which receive the
 * holder without casting.
 */
package com.tuya.smart.personal.account.security.plug.cell.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tuya.smart.personal.account.security.plug.R
import com.tuya.smart.uispec.list.plug.text.switchbt.SwitchTextViewHolder
import unnamed.Tracer

abstract class SwitchTextCell : BaseArcherCell<SwitchTextViewHolder>() {

    override fun onCreateViewHolder(group: ViewGroup): SwitchTextViewHolder {
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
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
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        // The parent is passed only for layout params; attachToRoot false leaves attaching to the
        // RecyclerView, which rejects a view that already has a parent.
        val view = LayoutInflater.from(group.context)
            .inflate(R.layout.baselist_delegate_text_switch, group, false)
        val viewHolder = SwitchTextViewHolder(view)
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
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        return viewHolder
    }
}
