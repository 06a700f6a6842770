/*
 * Factory that builds a new AdvertisementViewModelImpl on every createAdvertisementViewModel call,
 * passing it the caller's callback.
 */
package com.tuya.smart.card_advertisement_data

import com.tuya.smart.common_card_api.advertisement.AdvertisementViewModelService
import com.tuya.smart.common_card_api.advertisement.IAdvertisementViewModel
import com.tuya.smart.common_card_api.advertisement.callback.IAdvertisementCallback

/**
 * Declared open, so subclasses can override the factory method and return a different view model.
 */
open class AdvertisementViewModelServiceImpl : AdvertisementViewModelService() {
    override fun createAdvertisementViewModel(callback: IAdvertisementCallback): IAdvertisementViewModel {
        return AdvertisementViewModelImpl(callback)
    }
}
