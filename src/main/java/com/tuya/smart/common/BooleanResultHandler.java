/*
 * Adapts a network Business result to an IBooleanCallback: a failure passes on the response's
 * error code and message, and a success calls onSuccess with no value.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;

public class BooleanResultHandler implements Business.ResultListener {

    public final IBooleanCallback callback;

    /**
     * The request argument is not kept; only the callback is stored.
     */
    public BooleanResultHandler(ApiClientHolder request, IBooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object responseObject, String apiName) {
        responseObject = (String) responseObject;
        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object responseObject, String apiName) {
        responseObject = (String) responseObject;
        callback.onSuccess();
    }
}
