/*
 * Forwards a reset-password network result to its callback: success needs the response object,
 * cast to Boolean, to be true; a false result or a failure reports the response's error code and
 * message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IResetPasswordCallback;

public class PasswordResetResultListener implements Business.ResultListener {
    public final IResetPasswordCallback callback;


    /**
     * Only the callback is kept; the outer instance argument is ignored.
     */
    public PasswordResetResultListener(ApiClientHolder outerInstance,
                                       IResetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean isSuccess = (Boolean) o;
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean isSuccess = (Boolean) o;
        if (callback != null) {
            if (isSuccess) {
                callback.onSuccess();
            } else {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        }
    }
}
