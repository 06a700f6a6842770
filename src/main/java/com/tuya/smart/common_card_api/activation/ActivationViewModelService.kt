package com.tuya.smart.common_card_api.activation

import androidx.lifecycle.LifecycleOwner
import unnamed.BaseService

/** Makes the activation tip's view model, which tells the tip of the devices waiting to be activated. */
abstract class ActivationViewModelService : BaseService() {
    abstract fun createActivationViewModel(callback: IActivationTipCallback, owner: LifecycleOwner): IActivationViewModel
}
