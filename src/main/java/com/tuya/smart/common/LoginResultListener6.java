/*
 * Adapts a network login result to ILoginCallback. On failure it passes on the response's error
 * code and message. On success it saves the user through UserManager and hands it to the callback
 * only when the user is non-null and has a non-empty sid.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

public class LoginResultListener6 implements Business.ResultListener {

    public final ILoginCallback callback;

    public LoginResultListener6(ApiClientHolder apiClientHolder, ILoginCallback loginCallback) {
        super();
        this.callback = loginCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        User user = (User) o;
        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        User user = (User) o;
        if (user != null) {
            if (!TextUtils.isEmpty(user.getSid())) {
                UserManager.getInstance()
                        .saveUser(user);
                callback.onSuccess(user);
                return;
            }
        }
        // Reached for a null user or an empty sid: nothing is saved, yet the callback still gets
        // onSuccess, with null.
        callback.onSuccess(null);
    }
}
