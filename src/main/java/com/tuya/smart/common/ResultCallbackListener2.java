/*
 * Adapts a network result listener to an IResultCallback that carries no value: failures forward
 * the response's error code and message, and success calls onSuccess whatever Boolean the result
 * holds.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener2 implements Business.ResultListener {
    public final IResultCallback resultCallback;

    public ResultCallbackListener2(ApiClientHolder owner, IResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String version) {
        Boolean isSuccess = (Boolean) result;
        // A null callback makes both outcomes silent.
        if (resultCallback != null) {
            resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String version) {
        Boolean isSuccess = (Boolean) result;
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }
}
