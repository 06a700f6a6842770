package com.tuya.community.weather.domain.repo

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.smart.community.dashboard.bean.DashBoardBean
import com.tuya.smart.community.dashboard.bean.WeatherBean
import unnamed.DashBoardParams
import unnamed.WeatherParams

/** The weather card's data: the weather at a place, a house's dashboard readings and the current house. */
interface ICommunityWeatherRepository {
    suspend fun getWeather(params: WeatherParams): WeatherBean

    suspend fun getDashBoards(params: DashBoardParams): List<DashBoardBean>

    suspend fun getCurrentHouseBean(): TuyaCommunityHouseBean?
}
