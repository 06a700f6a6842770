package unnamed

import com.tuya.community.base.mvvm.UiState
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the community service page's card layout for a house: the cloud's answer as JSON ({"data": the page's
 * cards}), or the cloud's error message.
 */
class FetchServiceDynamicLayoutUseCase {
    private val business = Business()

    suspend fun execute(request: CommunityServiceDynamicLayoutRequest): UiState<String> = suspendCoroutine { continuation ->
        // This build's own API name: the cloud replacement answers it from the project's "serviceLayout".
        val params = ApiParams("tuya.industry.estate.app.service.layout", "1.0")
        params.putPostData("projectId", request.communityId)
        params.putPostData("roomId", request.roomId)
        params.setSessionRequire(true)
        business.asyncRequest(params, String::class.java, object : Business.ResultListener<String> {
            override fun onFailure(response: BusinessResponse?, result: String?, apiName: String?) {
                continuation.resume(UiState.Error(response?.errorMsg))
            }

            override fun onSuccess(response: BusinessResponse?, result: String?, apiName: String?) {
                continuation.resume(UiState.Success(result))
            }
        })
    }
}
