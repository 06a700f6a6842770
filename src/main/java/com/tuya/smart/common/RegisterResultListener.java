/*
 * Relays the result of a registration request to the IRegisterCallback held by a
 * TokenRegisterListener. On success the returned user is first passed to
 * LoginModel.onLoginSuccess, then handed to the callback. On failure the response's error code and
 * message are forwarded. A null callback is skipped in both cases.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

public class RegisterResultListener implements Business.ResultListener<User>{
    public final TokenRegisterListener callbackHolder;

    public RegisterResultListener(TokenRegisterListener callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, User user, String s) {
        // The callback is read from the holder when the reply arrives, so a later change to
        // callbackHolder.callback is honored.
        IRegisterCallback resultCallback = callbackHolder.callback;
        if (resultCallback != null) {
            resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, User user, String s) {
        // Login state is updated even when no callback is set.
        LoginModel.onLoginSuccess(user);
        IRegisterCallback resultCallback = callbackHolder.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(user);
        }
    }
}
