/*
 * Chooses the view model implementation from the isHome flag. True gives HomeWeatherViewModel and
 * false gives CardWeatherViewModel, and both receive the same callback.
 */
package com.tuya.smart.weather

import com.tuya.smart.common_card_api.IViewModel
import com.tuya.smart.common_card_api.weather.WeatherViewModelService
import com.tuya.smart.common_card_api.weather.callback.IWeatherCallback

class WeatherViewModelServiceImpl : WeatherViewModelService() {
    override fun createViewModel(isHome: Boolean, callback: IWeatherCallback): IViewModel {
        return if (isHome) {
            HomeWeatherViewModel(callback)
        } else {
            CardWeatherViewModel(callback)
        }
    }
}
