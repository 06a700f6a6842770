package com.tuya.smart.common_card_api.networktip

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.common_card_api.CardViewController
import unnamed.BaseService

/**
 * Makes the card that tells the resident the phone has no network.
 */
abstract class NetworkTipViewControlService : BaseService() {

    abstract fun createCardViewController(context: Context, parent: ViewGroup, viewType: Int): CardViewController<Boolean>
}
