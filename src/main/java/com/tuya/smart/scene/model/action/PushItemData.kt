package com.tuya.smart.scene.model.action

import com.tuya.smart.scene.model.constant.PushType

/**
 * One row of the message push page: the push kind, whether it is chosen, the contacts it goes to and
 * the tip shown while it can't be used.
 */
data class PushItemData(
    val pushType: PushType,
    val checked: Boolean = false,
    val unableTip: String? = null,
    val contacts: String? = null,
    /** How many more times the kind can send; the contacts show only while some are left. */
    val lastTimes: Int = 0,
)
