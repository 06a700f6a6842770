/*
 * Fetches weather and dashboard data from a remote API and finds the user's current house. The
 * weather and dashboard methods create a new CommunityWeatherService adapter on each call and pass
 * the parameter values straight through. getCurrentHouseBean reads the current home id from a
 * family service that is looked up once. It then checks the SDK's local house cache and, on a
 * miss, suspends on a server request through HouseBeanCallback.
 */
package com.tuya.community.weather.data

import com.tuya.business.api.ApiAdapterFactory
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.community.dashboard.bean.DashBoardBean
import com.tuya.smart.community.dashboard.bean.WeatherBean
import com.tuya.community.weather.domain.repo.ICommunityWeatherRepository
import com.tuya.smart.api.service.ServiceRouter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import unnamed.DashBoardParams
import unnamed.WeatherParams
import kotlin.coroutines.suspendCoroutine

class CommunityWeatherRepositoryImpl : ICommunityWeatherRepository {

    private fun getFamilyService(): AbsFamilyService? {
        return familyServiceLazy.value
    }
    /**
     * The service is looked up on first use, and that result is reused on every later call, even
     * if it is null.
     */
    private val familyServiceLazy = lazy {
        ServiceRouter.getInstance().findService(AbsFamilyService::class.java.name) as AbsFamilyService?
    }

    override suspend fun getWeather(params: WeatherParams): WeatherBean {
        return ApiAdapterFactory.create(CommunityWeatherService::class.java).getWeather(params.longitude(), params.latitude())
    }

    override suspend fun getDashBoards(params: DashBoardParams): List<DashBoardBean> {
        return ApiAdapterFactory.create(CommunityWeatherService::class.java).getDashBoards(params.communityId(),params.houseId(),
            params.dashBoardType()
        )
    }

    override suspend fun getCurrentHouseBean(): TuyaCommunityHouseBean? {
        // This is null when no family service is registered, and the method then returns null.
        val familyBean = getFamilyService()?.getCurrentHomeId()
        if (familyBean != null){
            val houseId = familyBean
            // An id of 0 is treated as having no current home, so the SDK is never queried.
            return if (houseId != 0L){
                var houseBean = TuyaCommunitySDK.getHouseDataInstance().getHouseBean(houseId)
                if (houseBean == null){
                    // Suspends until the callback resumes; a server failure is rethrown here as an
                    // exception.
                    houseBean = fetchHouseBean(houseId)
                }
                houseBean
            }else{
                null
            }
        }
        return null
    }

    // Loads the house from the server when it is not in the local cache.
    private suspend fun fetchHouseBean(houseId: Long): TuyaCommunityHouseBean? = suspendCoroutine { continuation ->
        TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(houseId, HouseBeanCallback(continuation))

    }
}
