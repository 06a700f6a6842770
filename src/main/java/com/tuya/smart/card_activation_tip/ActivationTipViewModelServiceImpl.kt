package com.tuya.smart.card_activation_tip

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.common_card_api.activation.ActivationViewModelService
import com.tuya.smart.common_card_api.activation.IActivationTipCallback
import com.tuya.smart.common_card_api.activation.IActivationViewModel

/**
 * Supplies the activation tip view model. Each call builds a new ActivationTipViewModel from the
 * given tip callback and lifecycle owner, and nothing is kept between calls.
 */
class ActivationTipViewModelServiceImpl : ActivationViewModelService() {
    override fun createActivationViewModel(
        callback: IActivationTipCallback,
        owner: LifecycleOwner
    ): IActivationViewModel {

        return ActivationTipViewModel(callback, owner)
    }

}
