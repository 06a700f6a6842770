package com.tuya.smart.common_card_api.weather.bean

/** How a page's template lays out the weather card: its margins and tags. */
data class WeatherUIConfigBean(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int,
    val useNewTag: Boolean,
    val useSkinAlpha: Boolean
)
