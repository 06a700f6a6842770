/*
 * Bridges a login network request to an ILoginCallback. On failure it forwards the response's
 * error code and message. On success it first passes the user to LoginModel.onLoginSuccess and
 * then notifies the callback; a null callback only skips the notification.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener3 implements Business.ResultListener<User> {
    public final ILoginCallback callback;

    public LoginResultListener3(UserService userService, ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, User result, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, User result, String apiName) {
        // This runs even when callback is null, so the login result is recorded regardless.
        LoginModel.onLoginSuccess(result);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
