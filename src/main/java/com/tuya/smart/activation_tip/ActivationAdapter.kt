/*
 * Shows a single activation card in a card list, with the view itself built by a separately
 * registered service. The adapter always reports one row, so the list asks for a holder and a bind
 * at position 0 even before any data arrives. onCreateViewHolder looks up
 * ActivationViewControlService through MicroContext on each call and hands it the callback given
 * to this adapter. bindHolder then forwards to the base class only when the items list holds
 * something, so an empty list yields an unbound card rather than a bind attempt.
 */
package com.tuya.smart.activation_tip

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.CardItemView
import com.tuya.smart.common_card_api.activation.ActivationViewControlService
import com.tuya.smart.common_card_api.activation.IActivationViewCallback
import com.tuya.smart.common_card_api.activation.bean.ActivationDataBean
import unnamed.CardRecyclerAdapter
import unnamed.CardViewHolder
import unnamed.Tracer

/**
 * The callback is never used here directly; it is only passed on to each card view the service
 * creates, so that view's events reach whoever built this adapter.
 */
class ActivationAdapter(context: Context, private val callback: IActivationViewCallback) : CardRecyclerAdapter<ActivationDataBean>(context) {
    override fun getItemCount(): Int {
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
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
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        // This count is fixed at 1 whatever the items list holds. With zero items the list still
        // requests position 0, which is why bindHolder has to guard against an empty list.
        return 1
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardItemView<ActivationDataBean> {
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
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
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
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
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        // The service is looked up by its class name on each call, with no caching, so a service
        // registered after this adapter was built is still found.
        val plugService = MicroContext.findService(ActivationViewControlService::class.java.getName()) as ActivationViewControlService?
        if (plugService == null) {
            // A missing service fails fast here instead of returning a null view, which the
            // non-null return type would not allow.
            throw ClassNotFoundException("ActivationViewControlServiceImpl not found")
        }
        return plugService.createCardView(context, parent, viewType, callback)
    }

    override fun bindHolder(holder: CardViewHolder, i: Int) {
        // Skips binding when there is no data, since the fixed count of 1 makes the list bind
        // position 0 even with an empty items list.
        if (!items.isEmpty()) {
            super.bindHolder(holder, i)
        }
    }
}
