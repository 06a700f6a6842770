package com.tuya.smart.common_card_api.mall

import com.tuya.smart.common_card_api.IViewModel

/** The mall card's model: it loads the cards of the given components and tells its callback what to show. */
interface IMallCardModel : IViewModel {
    fun loadCardData(componentIds: String)
}
