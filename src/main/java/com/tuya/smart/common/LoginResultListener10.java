/*
 * Handles the result of a login request: on success it records the user through LoginModel and
 * then notifies the callback of the PasswordLoginListener owner.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener10 implements Business.ResultListener {

    public final PasswordLoginListener owner;

    public LoginResultListener10(PasswordLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(BusinessResponse response, Object tag, String bizId) {
        User user = (User) tag;
        // The callback is read from the owner when the result arrives, so a callback set after
        // this listener was created is still used.
        ILoginCallback loginCallback = owner.loginCallback;
        if (loginCallback != null) {
            loginCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object tag, String bizId) {
        User user = (User) tag;
        // This runs even when no callback is set, so the login is recorded either way.
        LoginModel.onLoginSuccess(user);

        ILoginCallback loginCallback = owner.loginCallback;

        if (loginCallback != null) {
            loginCallback.onSuccess(user);
        }
    }
}
