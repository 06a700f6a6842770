/*
 * Shows the mall card in a RecyclerView as a single item whose view comes from a UI service looked
 * up when the adapter is built. RecyclerView calls onBindViewHolder, which casts the holder to
 * CardViewHolder and routes it through bindViewHolder. That override stops while the item list is
 * empty and otherwise hands off to the base adapter. View creation is delegated to the service's
 * createCardView, so an AbsMallCardUIService must be findable through MicroContext before the
 * first view is created.
 */
package com.tuya.smart.card_mall_dpc

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.BaseCardView
import com.tuya.smart.common_card_api.mall.AbsMallCardUIService
import com.tuya.smart.common_card_api.mall.bean.MallCardBean

import unnamed.CardRecyclerAdapter
import unnamed.CardViewHolder
import unnamed.Tracer

class MallCardAdapter(context: Context) : CardRecyclerAdapter<MallCardBean>(context) {

    /**
     * Resolved once per adapter, keyed by the fully qualified class name of AbsMallCardUIService;
     * the cast to a nullable type leaves this null when findService returns null, so construction
     * itself does not fail.
     */
    private val cardUIService: AbsMallCardUIService? =
        MicroContext.findService(AbsMallCardUIService::class.java.name) as AbsMallCardUIService?

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseCardView<MallCardBean> {
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        // Forwards context, parent and viewType unchanged; if cardUIService is null the safe call
        // yields null and !! then throws a NullPointerException, so a missing service shows up
        // here on the first view creation rather than at construction.
        return cardUIService?.createCardView(context, parent, viewType)!!
    }


    override fun getItemCount(): Int {
        Tracer.mark(0)
        // The count is fixed at 1 whatever getItems() holds, so RecyclerView always asks for
        // exactly one view at position 0, even before any MallCardBean has been supplied.
        return 1
    }

    override fun bindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        // Guards the fixed single slot: with a count of 1 but an empty getItems(), binding is
        // skipped and the view keeps its current state; the base binding is only reached once at
        // least one item exists.
        if (getItems().isEmpty()) return
        super.bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        // The cast requires every holder passed in to be a CardViewHolder, otherwise it throws
        // ClassCastException; calling the override above rather than super keeps the empty-list
        // guard in effect.
        bindViewHolder(holder as CardViewHolder, position)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.mark(0)
        Tracer.tick()
        Tracer.tick()
        Tracer.mark(0)
        Tracer.tick()
        Tracer.mark(0)
    }
}
