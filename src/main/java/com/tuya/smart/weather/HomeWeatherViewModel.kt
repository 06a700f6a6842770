package com.tuya.smart.weather

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.common_card_api.IViewModel
import com.tuya.smart.common_card_api.weather.bean.WeatherData
import com.tuya.smart.common_card_api.weather.bean.WeatherDataBean
import com.tuya.smart.common_card_api.weather.bean.WeatherState
import com.tuya.smart.common_card_api.weather.callback.IWeatherCallback
import com.tuya.smart.community.dashboard.bean.WeatherBean
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import unnamed.DashBoardBusiness

/**
 * The home page's weather card: loads the weather at the current home's location from the cloud and tells the
 * callback; a home with no location set gets the no-location state. Nothing is told after onDestroy.
 */
open class HomeWeatherViewModel(
    private val callback: IWeatherCallback,
    private val home: Boolean = true
) : IViewModel {
    private val business = DashBoardBusiness()
    private var destroyed = false

    init {
        load()
    }

    private fun load() {
        val family = ServiceRouter.getInstance().getService(AbsFamilyService::class.java.name) as AbsFamilyService?
        val homeId = family?.currentHomeId ?: 0L
        val homeBean = if (homeId == 0L) null else TuyaHomeSdk.newHomeInstance(homeId).homeBean
        if (homeBean == null || homeBean.lon == 0.0 || homeBean.lat == 0.0) {
            tell(WeatherDataBean(WeatherState.NO_LOCATION, title = homeBean?.name))
            return
        }
        business.getWeather(homeBean.lon, homeBean.lat, object : Business.ResultListener<WeatherBean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: WeatherBean?, apiName: String?) {
                tell(WeatherDataBean(WeatherState.FAILURE, title = homeBean.name))
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: WeatherBean?, apiName: String?) {
                tell(WeatherDataBean(WeatherState.SUCCESS, title = homeBean.name,
                    weatherData = WeatherData(bizResult?.condition, bizResult?.iconUrl),
                    homeGeoName = homeBean.geoName ?: ""))
            }
        })
    }

    private fun tell(bean: WeatherDataBean) {
        if (!destroyed) {
            callback.onWeatherUpdate(bean, home)
        }
    }

    override fun onDestroy() {
        destroyed = true
        business.onDestroy()
    }
}
