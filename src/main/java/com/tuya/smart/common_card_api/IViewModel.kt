package com.tuya.smart.common_card_api

/** A card's view model: it loads what its card shows and stops when the card goes. */
interface IViewModel {
    fun onCreate() {}

    fun onDestroy()
}
