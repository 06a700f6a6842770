/*
 * Completes a registration request: on success it records the returned user through
 * LoginModel.onLoginSuccess and then passes that user to the owner's callback; on failure it
 * passes the server's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

public class RegisterResultListener2 implements Business.ResultListener {
    public final RegisterHolder owner;

    public RegisterResultListener2(RegisterHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        User user = (User)o;
        IRegisterCallback callback = this.owner.callback;
        if(callback != null){
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        User user = (User)o;
        // The login state is updated before the callback runs, and even when no callback is set.
        LoginModel.onLoginSuccess(user);
        IRegisterCallback callback = this.owner.callback;
        if(callback != null){
            callback.onSuccess(user);
        }
    }
}
