package com.tuya.smart.common_card_api.activation

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.common_card_api.CardViewHolder
import com.tuya.smart.common_card_api.activation.bean.ActivationDataBean
import unnamed.BaseService

/** Makes the card that tells the resident of devices waiting to be activated. */
abstract class ActivationViewControlService : BaseService() {
    abstract fun createActivationViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        activationViewCallback: IActivationViewCallback?
    ): CardViewHolder<ActivationDataBean>

    /** The tip's card under the name the card list asks for it. */
    fun createCardView(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        activationViewCallback: IActivationViewCallback?
    ): CardViewHolder<ActivationDataBean> = createActivationViewHolder(context, parent, viewType, activationViewCallback)
}
