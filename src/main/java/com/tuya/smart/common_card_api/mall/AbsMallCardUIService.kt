/*
 * An abstract service whose subclass builds the mall card's view controller, which shows
 * MallCardBean values.
 */
package com.tuya.smart.common_card_api.mall

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.common_card_api.BaseCardView
import com.tuya.smart.common_card_api.mall.bean.MallCardBean
import unnamed.BaseService

/** Makes the mall card's view. */
abstract class AbsMallCardUIService : BaseService() {
    /**
     * The returned card is bound with MallCardBean values.
     */
    abstract fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView<MallCardBean>
}
