package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

/**
 * The answer to the uid password login: the user signed in is kept before the caller hears of it.
 */
public class UserLoginListener implements Business.ResultListener {
    public final LoginResultListener owner;

    public UserLoginListener(LoginResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        ILoginCallback callback = owner.callback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        User user = (User) result;
        LoginModel.onLoginSuccess(user);
        ILoginCallback callback = owner.callback;
        if (callback != null) {
            callback.onSuccess(user);
        }
    }
}
