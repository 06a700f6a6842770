package com.tuya.smart.common_card_api.weather.bean

/** The weather at the home's location: its condition and icon. */
data class WeatherData(
    val condition: String? = null,
    val iconUrl: String? = null
)
