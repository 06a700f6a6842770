/*
 * Completes an email-and-password login request. On success, it first records the user through
 * LoginModel.onLoginSuccess and then passes the user to the login callback. On failure, it passes
 * the error code and message. The callback is read from the wrapping EmailPasswordLoginListener
 * each time a result arrives, and a null callback is skipped.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener8 implements Business.ResultListener {
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        User user = (User) o;
        ILoginCallback callback = this.listener.callback;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        User user = (User) o;
        // The user is recorded even when no callback is set.
        LoginModel.onLoginSuccess(user);
        ILoginCallback callback = this.listener.callback;
        if (callback != null) {
            callback.onSuccess(user);
        }
    }

    public final EmailPasswordLoginListener listener;

    public LoginResultListener8(EmailPasswordLoginListener loginResultListener) {
        listener = loginResultListener;
    }

}
