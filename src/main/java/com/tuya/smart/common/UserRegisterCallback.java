/*
 * Completes a registration request. On success the returned User goes first to
 * LoginModel.onLoginSuccess and then to the holder's IRegisterCallback. On failure only the error
 * code and message reach that callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

public class UserRegisterCallback implements Business.ResultListener {
    public final UserRegisterListener2 holder;

    public UserRegisterCallback(UserRegisterListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object data, String errorMessage) {
        // data is cast to User without a check, and login handling runs even when no callback is
        // set.
        User user = (User) data;
        LoginModel.onLoginSuccess(user);
        // The callback is read from holder each time a result arrives, not at construction.
        IRegisterCallback callback = this.holder.callback;
        if(callback != null) {
            callback.onSuccess(user);
        }
    }

    @Override
    public void onFailure(BusinessResponse response, Object data, String errorMessage) {
        User user = (User) data;
        IRegisterCallback callback = this.holder.callback;
        if(callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
