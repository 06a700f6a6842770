/*
 * Supplies the view holder for the activation tip card. Each call builds a new
 * ActivationTipViewHolder and passes the context, parent, view type and optional callback straight
 * through.
 */
package com.tuya.smart.card_activation_tip

import android.content.Context
import android.view.ViewGroup

import com.tuya.smart.common_card_api.CardViewHolder
import com.tuya.smart.common_card_api.activation.ActivationViewControlService
import com.tuya.smart.common_card_api.activation.IActivationViewCallback
import com.tuya.smart.common_card_api.activation.bean.ActivationDataBean

class ActivationTipViewControlServiceImpl : ActivationViewControlService() {

    override fun createActivationViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        activationViewCallback: IActivationViewCallback?
    ): CardViewHolder<ActivationDataBean> {

        // A null callback is allowed; the holder then skips its close and response notifications.
        return ActivationTipViewHolder(context, parent, viewType, activationViewCallback)
    }

}
