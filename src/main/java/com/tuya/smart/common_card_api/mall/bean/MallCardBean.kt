package com.tuya.smart.common_card_api.mall.bean

import android.content.Context

/**
 * What the mall card shows: hidden, or its data with what a tap on "view all" and on the card does
 * (the item's position and address) and what is told when the card is seen.
 */
class MallCardBean(
    val state: MallCardState,
    val data: MallCardData? = null,
    val viewAllClick: ((Context?) -> Unit)? = null,
    val itemClick: ((Context?, String, String) -> Unit)? = null,
    val expose: ((String, String) -> Unit)? = null
)
