/*
 * Handles a Boolean server reply. On success it sets the stored user's data version to 1 and saves
 * the user, whatever Boolean came back, and then notifies the callback. On failure it forwards the
 * server's error code and message. A null callback is skipped, but the user update still happens.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

public class UserDataVersionListener implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public UserDataVersionListener(ApiClientHolder apiClientHolder, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Boolean response, String apiName) {
        if (null != callback) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Boolean response, String apiName) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setDataVersion(1);
            UserManager.getInstance().saveUser(user);
        }
        if (null != callback) {
            callback.onSuccess();
        }
    }
}
