/*
 * Wraps DashBoardBusiness's callback requests as suspend functions. Each one suspends with
 * suspendCoroutine, starts the request, and hands the continuation to a Resumer. The Resumer
 * resumes the caller with the result or throws the cloud's error as an Exception.
 */
package com.tuya.community.weather.data

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.dashboard.bean.DashBoardBean
import com.tuya.smart.community.dashboard.bean.WeatherBean
import unnamed.DashBoardBusiness
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The weather card's cloud APIs: the weather at a place (the dashboard's request) and a house's dashboard readings. */
class CommunityWeatherService : DashBoardBusiness() {

    suspend fun getWeather(longitude: String, latitude: String): WeatherBean = suspendCoroutine {
        getWeather(longitude.toDouble(), latitude.toDouble(), Resumer(it))
    }

    suspend fun getDashBoards(communityId: String?, houseId: Long, type: Int): List<DashBoardBean> = suspendCoroutine {
        val params = ApiParams("tuya.m.location.dashboard.list", "1.0")
        // A null community id is left out of the request, while the house id is always sent, under
        // the key "gid".
        if (communityId != null) {
            params.putPostData("communityId", communityId)
        }
        params.putPostData("gid", houseId)
        params.putPostData("codeType", type)
        // The Resumer is typed ArrayList, which satisfies the List return type of the
        // continuation.
        asyncArrayList(params, DashBoardBean::class.java, Resumer<ArrayList<DashBoardBean>>(it))
    }

    /** Resumes the caller with the answer, or with the cloud's error as an exception. */
    private class Resumer<T>(private val continuation: Continuation<T>) : ResultListener<T> {
        override fun onFailure(bizResponse: BusinessResponse?, bizResult: T, apiName: String?) {
            // If the response is null, the exception's message is null. A continuation may be
            // resumed only once, so only one of these two methods may run per request.
            continuation.resumeWithException(Exception(bizResponse?.errorMsg))
        }

        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: T, apiName: String?) {
            continuation.resume(bizResult)
        }
    }
}
