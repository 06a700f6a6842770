/*
 * Bridges a Boolean network result to IResultCallback. Failure maps to onError with the response's
 * error code and message, and success maps to onSuccess; the Boolean payload is not read.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackAdapter implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;
    public ResultCallbackAdapter(ModelWithResources resources, IResultCallback callback) {
       this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        // With a null callback both outcomes are silent, so callers may pass none.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
