/*
 * Handles the reply to a temperature unit change. On success, it writes the requested unit into
 * the user cached by UserManager, saves that user and notifies the callback. On failure, it passes
 * the response's error code and message to the callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

/** 回调内部处理 */
public class UserTempUnitListener implements Business.ResultListener {

    public final int tempUnit;
    public final IResultCallback callback;

    public UserTempUnitListener(UserService userService, IResultCallback callback, int tempUnit) {
        this.callback = callback;
        this.tempUnit = tempUnit;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        if (callback != null)
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // If no user is cached, nothing is saved, but the success callback still fires.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setTempUnit(tempUnit);
            UserManager.getInstance().saveUser(user);
        }
        if (callback != null) callback.onSuccess();
    }
}
