/*
 * Carries a weather card's state with its optional weather and health data, home location name,
 * feature flags, jump URL, click callback and UI config.
 */
package com.tuya.smart.common_card_api.weather.bean

import android.content.Context

/**
 * Only state is required, and every property is a mutable var; equals compares clickEvent by
 * lambda reference.
 */
data class WeatherDataBean(
    var state: WeatherState, // 卡片状态
    var title: String? = null,
    var weatherData: WeatherData? = null, // 天气数据
    var heathData: HealthData? = null, // 健康数据
    var homeGeoName: String = "", // 家庭地址
    var checkIfHasMap: Boolean = true, // 判断设备是否有地图
    var isHealthCenterSupported: Boolean = false, // 设备是否支持健康中心
    var jumpUrl: String? = null,
    var showNewTag: Boolean? = false,
    var clickEvent: ((context: Context) -> Unit)? = null, // 点击事件
    var configBean: WeatherUIConfigBean? = null,
)
