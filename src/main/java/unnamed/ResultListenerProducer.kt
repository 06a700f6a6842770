/*
 * Routes each Business.ResultListener response into scope.trySend. A non-null result goes through
 * UiState.Success with its JSON data field. A failure or a null result goes through UiState.Error.
 */
package unnamed

import com.tuya.community.base.mvvm.UiState
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import kotlinx.coroutines.channels.ProducerScope
import org.json.JSONObject

/**
 * 将 Business.ResultListener 转换为 Flow 的 Producer
 */
class ResultListenerProducer(
    private val scope: ProducerScope<UiState<String>>
) : Business.ResultListener<String> {
    override fun onSuccess(bizResponse: BusinessResponse?, result: String?, bizErrMsg: String?) {
        handleResponse(bizResponse, result, bizErrMsg)
    }

    override fun onFailure(bizResponse: BusinessResponse?, apiName: String?, bizErrMsg: String?) {
        scope.trySend(UiState.Error(bizErrMsg))
    }


    private fun handleResponse(bizResponse: BusinessResponse?, result: String?, bizErrMsg: String?){
        if (result != null) {
            // optString gives an empty string when data is missing, and malformed JSON makes the
            // JSONObject constructor throw.
            scope.trySend(UiState.Success(JSONObject(result).optString("data")))
        }else{
            scope.trySend(UiState.Error(""))
        }
    }
}
