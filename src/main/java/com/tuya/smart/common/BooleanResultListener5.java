/*
 * Adapts a Boolean network reply to an IResultCallback. Failures pass the response's error code
 * and message, successes call onSuccess with no value, and a null callback ignores both.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener5 implements Business.ResultListener {
    public final IResultCallback callback;


    /**
     * owner is not stored; only the callback is kept.
     */
    public BooleanResultListener5(ApiClientHolder owner, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        Boolean boolResult = (Boolean) result;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        Boolean boolResult = (Boolean) result;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
