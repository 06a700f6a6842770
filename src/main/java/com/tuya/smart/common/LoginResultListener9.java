/*
 * Takes the server's answer to a login request: on success it records the user through the login
 * model and then tells the caller; on failure it passes the server's error code and message on.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener9 implements Business.ResultListener<User> {

    public final ILoginCallback callback;

    public LoginResultListener9(UserService userService, ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, User data, String error) {
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, User user, String error) {
        // Runs before the null check, so the login is recorded even when no callback was given.
        LoginModel.onLoginSuccess(user);
        if (callback != null) {
            callback.onSuccess(user);
        }
    }
}
