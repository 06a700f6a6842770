/*
 * Adapts the login request's result to an ILoginCallback; the service argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener7 implements Business.ResultListener<User> {
    public final ILoginCallback callback;

    public LoginResultListener7(UserService service, ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, User result, String apiName) {
        // A failure carries the response's error code and message to the caller unchanged.
        ILoginCallback cb = callback;
        if (cb != null) {
            cb.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, User result, String apiName) {
        // The user goes to LoginModel before the callback fires, so LoginModel.onLoginSuccess runs
        // even when no callback was given.
        LoginModel.onLoginSuccess(result);
        ILoginCallback cb = callback;
        if (cb != null) {
            cb.onSuccess(result);
        }
    }
}
