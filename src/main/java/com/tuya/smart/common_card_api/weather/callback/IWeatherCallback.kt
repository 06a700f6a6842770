package com.tuya.smart.common_card_api.weather.callback

import com.tuya.smart.common_card_api.weather.bean.WeatherDataBean

/** Told the weather card's data each time the view model has it; home says whether it is the home page's card. */
interface IWeatherCallback {
    fun onWeatherUpdate(data: WeatherDataBean, home: Boolean)
}
