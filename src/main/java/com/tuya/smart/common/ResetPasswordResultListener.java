/*
 * Turns the server's reset-password response into calls on the caller's reset callback, which is
 * skipped entirely when null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IResetPasswordCallback;

public class ResetPasswordResultListener implements Business.ResultListener {

    public final IResetPasswordCallback resetCallback;

    public ResetPasswordResultListener(ApiClientHolder local, IResetPasswordCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (resetCallback != null) {
            resetCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (resetCallback != null) {
            // A successful request can still carry a false result; that case is reported as an
            // error using the response's code and message, so the caller sees success only when
            // the server returned true.
            if (result) {
                resetCallback.onSuccess();
            } else {
                resetCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }
}
