/*
 * Says whether the upgrade tip card is hidden or shows its text.
 */
package com.tuya.smart.common_card_api.upgradetip.bean

enum class UpgradeTipStatus {
    HIDE,
    SHOW
}
