package com.tuya.smart.common_card_api.weather

import com.tuya.smart.common_card_api.IViewModel
import com.tuya.smart.common_card_api.weather.callback.IWeatherCallback
import unnamed.BaseService

/** Makes the weather card's view model: the home page's or another card page's. */
abstract class WeatherViewModelService : BaseService() {
    abstract fun createViewModel(isHome: Boolean, callback: IWeatherCallback): IViewModel
}
