package com.tuya.smart.common_card_api.weather

import android.content.Context
import android.view.ViewGroup
import com.tuya.smart.common_card_api.CardItemView
import com.tuya.smart.common_card_api.weather.bean.WeatherDataBean
import unnamed.BaseService

/** Makes the weather card's view (its controller) for a card list. */
abstract class WeatherViewControlService : BaseService() {
    abstract fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): CardItemView<WeatherDataBean>
}
