package com.tuya.smart.common_card_api

/** A card controller under the name the mall card uses. */
typealias BaseCardView<T> = CardViewController<T>
