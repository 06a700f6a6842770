/*
 * Shows cards in a vertical RecyclerView. The init block installs a LinearLayoutManager and a
 * CardAdapter, then forwards every scroll event to scrollListener. setCards hands the list
 * straight to the adapter.
 */
package com.tuya.community.dynamic.core

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.dynamic.card.CardAdapter

class RecyclerDynamicContainer(private val context: Context,private val recyclerView: RecyclerView): IDynamicContainer<DynamicComponent> {

    private val adapter = CardAdapter()

    /**
     * Read on each scroll event, so it can be set after construction; while null, events are
     * dropped.
     */
    var scrollListener: OnScrollChangeListener? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dx and dy are the scroll deltas since the previous event, not absolute
                // positions.
                scrollListener?.onScrollChanged(recyclerView,dx,dy)
            }
        })
    }

    override fun setCards(list: List<DynamicComponent>) {
        adapter.setCards(list)
    }

    override fun clear() {
    }

}
