/*
 * Adapts a User network result to IRegisterCallback. On failure it forwards the response's error
 * code and message. On success it passes the user on, and a null callback makes the forwarding a
 * no-op.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

public class RegisterResultListener4 implements Business.ResultListener<User> {

    public final IRegisterCallback callback;

    public RegisterResultListener4(ApiClientHolder apiHost, IRegisterCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, User bizData, String apiName) {
        if(callback != null){
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, User bizData, String apiName) {
        // Runs even when callback is null, and runs before the caller is notified, so login state
        // is already set when onSuccess arrives.
        LoginModel.onLoginSuccess(bizData);
        if(callback != null){
            callback.onSuccess(bizData);
        }
    }

}
