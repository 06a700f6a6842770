package com.tuya.smart.card_advertisement_data

import com.tuya.smart.common_card_api.advertisement.IAdvertisementViewModel
import com.tuya.smart.common_card_api.advertisement.callback.IAdvertisementCallback

/** The advertisement card's view model: it keeps the card's callback until the card goes. */
class AdvertisementViewModelImpl(callback: IAdvertisementCallback) : IAdvertisementViewModel {

    var callback: IAdvertisementCallback? = callback
        private set

    override fun onDestroy() {
        callback = null
    }
}
