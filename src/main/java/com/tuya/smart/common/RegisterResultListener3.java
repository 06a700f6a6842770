/*
 * Relays the register API result to the IRegisterCallback held by the EmailRegisterListener, and
 * on success records the returned User as logged in.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;

/**
 * RegisterResultListener3 - 注册接口回调
 *
 * 成功时保存 User, 错误/成功都转发给上层 IRegisterCallback
 */
public class RegisterResultListener3 implements Business.ResultListener {

    public final EmailRegisterListener callback;

    public RegisterResultListener3(EmailRegisterListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String s) {
        User user = (User) result;
        // The callback is read from the listener when the reply arrives, so one cleared in the
        // meantime is skipped rather than called.
        IRegisterCallback registerCallback = callback.callback;
        if (registerCallback != null) {
            registerCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String s) {
        User user = (User) result;
        // The login is recorded before the null check, so it happens even when no callback is
        // registered.
        LoginModel.onLoginSuccess(user);
        IRegisterCallback registerCallback = callback.callback;
        if (registerCallback != null) {
            registerCallback.onSuccess(user);
        }
    }
}
