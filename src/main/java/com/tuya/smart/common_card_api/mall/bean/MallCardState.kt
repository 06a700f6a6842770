/*
 * Says whether the mall card is hidden or shows its data.
 */
package com.tuya.smart.common_card_api.mall.bean

enum class MallCardState {
    HIDE,
    SET_DATA
}
