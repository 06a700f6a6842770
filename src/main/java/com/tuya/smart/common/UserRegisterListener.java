/*
 * On registration success it records the user through LoginModel.onLoginSuccess before telling the
 * callback, so login state is already set when the callback runs. Failures forward the code and
 * message. A null callback is skipped.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

public class UserRegisterListener implements Business.ResultListener<User> {

    public final IRegisterCallback callback;

    public UserRegisterListener(ApiClientHolder owner, IRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, User result, String apiName) {
        LoginModel.onLoginSuccess(result);
        if (callback != null) {
            this.callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(BusinessResponse response, User result, String apiName) {
        if (callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
