/*
 * Supplies a one-item recycler adapter whose single card view comes from a
 * NetworkTipViewControlService. The service is looked up through MicroContext each time a view
 * holder is created. Binding does nothing, so the card shows whatever the service's controller
 * sets up itself.
 */
package com.tuya.smart.networktip

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.CardViewController
import com.tuya.smart.common_card_api.networktip.NetworkTipViewControlService
import unnamed.CardRecyclerAdapter
import unnamed.CardViewHolder

class NetworkTipAdapter(context: Context) : CardRecyclerAdapter<Boolean>(context) {

    override fun onCreateCardViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardViewController<Boolean> {
        // If no service is registered, or it returns no controller, this throws
        // ClassNotFoundException rather than returning null.
        val service = MicroContext.findService(NetworkTipViewControlService::class.java.name)
                as NetworkTipViewControlService?
        return service?.createCardViewController(context, parent, viewType)
                ?: throw ClassNotFoundException("NetworkTipViewControlServiceImpl not found")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindCardViewHolder(holder as CardViewHolder, position)
    }

    /**
     * Always exactly one card: the tip itself.
     */
    override fun getItemCount(): Int = 1

    override fun onBindCardViewHolder(holder: CardViewHolder, position: Int) {
        // Nothing to bind.
    }
}
