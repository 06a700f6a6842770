/*
 * Hands the card framework a controller for the network tip card, whose controller type takes a
 * Boolean.
 */
package com.tuya.smart.networktip

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.common_card_api.CardViewController
import com.tuya.smart.common_card_api.networktip.NetworkTipViewControlService

class NetworkTipViewControlServiceImpl : NetworkTipViewControlService() {

    /**
     * Each call builds a new NetworkTipViewHolder from the given context, parent and view type;
     * none is reused.
     */
    override fun createCardViewController(context: Context, parent: ViewGroup, viewType: Int): CardViewController<Boolean> =
        NetworkTipViewHolder(context, parent, viewType)
}
