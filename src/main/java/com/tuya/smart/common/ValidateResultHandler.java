/*
 * Turns a Boolean network result into an IValidateCallback outcome. Only a success with a true
 * body calls onSuccess; a success with a false body and any failure both report the response's
 * error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IValidateCallback;

public class ValidateResultHandler implements Business.ResultListener {
    public final IValidateCallback callback;

    public ValidateResultHandler(UserService service, IValidateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object responseObject, String apiName) {
        responseObject = (Boolean) responseObject;
        // With a null callback the result is dropped on both paths.
        IValidateCallback callback = this.callback;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object responseObject, String apiName) {
        responseObject = (Boolean) responseObject;
        IValidateCallback callback = this.callback;
        if (callback != null) {
            // A false body is reported through onError using the response's error fields, even
            // though the network call itself succeeded.
            if (((Boolean) responseObject).booleanValue()) {
                callback.onSuccess();
            } else {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }
}
