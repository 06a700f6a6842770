/*
 * An abstract service whose subclass supplies the advertisement card's view model.
 */
package com.tuya.smart.common_card_api.advertisement

import com.tuya.smart.common_card_api.advertisement.callback.IAdvertisementCallback
import unnamed.BaseService

/** Makes the advertisement card's view model. */
abstract class AdvertisementViewModelService : BaseService() {
    /**
     * The view model reports to the given callback.
     */
    abstract fun createAdvertisementViewModel(callback: IAdvertisementCallback): IAdvertisementViewModel
}
