/*
 * Turns the SDK's house-info callback into a coroutine result. On success it resumes the waiting
 * continuation with the house bean, and on failure it resumes with an exception.
 */
package com.tuya.community.weather.data

import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HouseBeanCallback(private val continuation: Continuation<TuyaCommunityHouseBean?>) : ITuyaCommunityResultCallback<Any?> {

    fun resumeWithBean(bean: TuyaCommunityHouseBean?) {
        continuation.resume(bean)
    }

    override fun onFailure(errorCode: String?, errorMessage: String?) {
        // Only the message reaches the caller, and the error code is dropped.
        continuation.resumeWithException(Exception(errorMessage))
    }

    override fun onSuccess(result: Any?) {
        resumeWithBean(result as TuyaCommunityHouseBean?)
    }
}
