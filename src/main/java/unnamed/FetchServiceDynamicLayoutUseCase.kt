package unnamed

import com.tuya.community.base.mvvm.UiState
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads a dynamic page's card layout for a house: the cloud's answer as JSON ({"data": the page's cards}), or the
 * cloud's error message. The page is the community service page unless another layout API is given (the card home's).
 */
class FetchServiceDynamicLayoutUseCase(private val apiName: String = "tuya.industry.estate.app.service.layout") {
    private val business = Business()

    suspend fun execute(request: CommunityServiceDynamicLayoutRequest): UiState<String> = suspendCoroutine { continuation ->
        // This build's own API names: the cloud replacement answers them from the project's "serviceLayout"/"homeLayout".
        val params = ApiParams(apiName, "1.0")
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
