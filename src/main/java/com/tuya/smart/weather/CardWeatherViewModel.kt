package com.tuya.smart.weather

import com.tuya.smart.common_card_api.weather.callback.IWeatherCallback

/** The weather card of a page other than the home page: the same load, told as not the home page's. */
class CardWeatherViewModel(callback: IWeatherCallback) : HomeWeatherViewModel(callback, false)
