/*
 * Completes a phone login like the email path, with one difference. A successful response whose
 * user is null is reported to the caller as a generic LoginError instead of being recorded as a
 * login. A failed response passes its error code and message on to the caller.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback

class PhoneLoginCallback(
    private val callback: ILoginSdkCallback<User>?
) : Business.ResultListener<User> {
    override fun onSuccess(bizResponse: BusinessResponse, bizResult: User?, apiName: String?) {

        // A successful call that brings no user is a failure for the caller. onSuccess therefore
        // never gets a null user.
        if (bizResult == null) {
            callback?.onError(LoginError("error", "error"))
        } else {
            SdkManager.getInstance().getUserInstance()?.loginSuccess(bizResult)
            callback?.onSuccess(bizResult)
        }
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
