package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;

/**
 * The SDK's user: sign-in and the signed-in user.
 */
public interface ITuyaUser {
    void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback);

    User getUser();

    boolean isLogin();

    void loginSuccess(User user);

    void saveUser(User user);
}
