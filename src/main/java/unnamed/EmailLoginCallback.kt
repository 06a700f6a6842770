/*
 * Completes an email login: on success it records the returned user through the SDK's user
 * instance and then hands it to the caller. On failure it wraps the response's error code and
 * message in a LoginError for the caller.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback

class EmailLoginCallback(
    private val callback: ILoginSdkCallback<User>?
) : Business.ResultListener<User> {
    override fun onSuccess(bizResponse: BusinessResponse, bizResult: User, apiName: String?) {
        SdkManager.getInstance().getUserInstance()?.loginSuccess(bizResult)
        callback?.onSuccess(bizResult)
    }

    override fun onFailure(bizResponse: BusinessResponse, result: User?, errorString: String?) {
        handleFailure(bizResponse, result, errorString)
    }

    /**
     * 登录失败
     */
    private fun handleFailure(bizResponse: BusinessResponse, result: User?, errorString: String?) {
        callback?.onError(LoginError(bizResponse.errorCode, bizResponse.errorMsg))
    }
}
