package com.tuya.smart.common_card_api.upgradetip.bean

import android.content.Context

/** What the upgrade tip card shows: hidden, or the tip's text and what a tap on it does. */
data class UpgradeTipBean(
    val status: UpgradeTipStatus,
    val content: String? = null,
    val clickEvent: ((Context?) -> Unit)? = null
)
