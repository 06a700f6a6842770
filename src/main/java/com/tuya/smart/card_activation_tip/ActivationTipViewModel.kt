package com.tuya.smart.card_activation_tip

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.common_card_api.activation.IActivationTipCallback
import com.tuya.smart.common_card_api.activation.IActivationViewModel

/** The activation tip's view model for one page: it keeps the page's callback until the tip goes. */
class ActivationTipViewModel(callback: IActivationTipCallback, val owner: LifecycleOwner) : IActivationViewModel {

    var callback: IActivationTipCallback? = callback
        private set

    override fun onDestroy() {
        callback = null
    }
}
