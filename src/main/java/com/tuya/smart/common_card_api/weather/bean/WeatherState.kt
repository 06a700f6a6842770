package com.tuya.smart.common_card_api.weather.bean

/** What the weather card shows: the weather, a home with no location set, or a failed load. */
enum class WeatherState {
    SUCCESS,
    NO_LOCATION,
    FAILURE
}
