package com.tuya.smart.common_card_api

/** A card controller under the name the weather card's adapter uses. */
typealias CardItemView<T> = CardViewController<T>
