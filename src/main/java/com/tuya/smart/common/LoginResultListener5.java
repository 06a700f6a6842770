/*
 * Adapts a network result to an ILoginCallback. Failures forward the response's error code and
 * message, and success records the user through LoginModel before passing it to the callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener5 implements Business.ResultListener {

    public final ILoginCallback callback;

    public LoginResultListener5(UserService owner, ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        if (callback != null)
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object user, String s) {
        // LoginModel.onLoginSuccess runs even when no callback was given, and before the callback,
        // so the login is recorded before the caller hears of it; the result object must be a User
        // or the cast throws.
        LoginModel.onLoginSuccess((User) user);
        if (callback != null) callback.onSuccess((User) user);
    }
}
