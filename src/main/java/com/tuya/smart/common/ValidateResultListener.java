/*
 * Maps a validation request's outcome onto IValidateCallback. A network failure calls onError with
 * the response's code and message. A successful response carries a Boolean payload: true calls
 * onSuccess, and false also calls onError with the response's code and message, so the caller sees
 * a rejected validation as an error.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IValidateCallback;

public class ValidateResultListener implements Business.ResultListener {
    public final IValidateCallback callback;

    public ValidateResultListener( ApiClientHolder apiClientHolder, IValidateCallback callback) {
        this.callback=callback;
    }
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean success = (Boolean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse
                .getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse,Object o, String s) {
        Boolean success = (Boolean) o;
        if (callback != null) {
            if (success) {
                callback.onSuccess();
            } else {
                callback.onError(businessResponse.getErrorCode(), businessResponse
                    .getErrorMsg());
            }
        }
    }
}
