/*
 * Adapts a network result listener to a plain result callback: a failure forwards the response's
 * error code and message, and a success calls onSuccess with no value. A null callback makes both
 * events do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener implements Business.ResultListener {
    public final IResultCallback resultCallback;

    public BooleanResultListener(SceneLogHost host, IResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String apiName) {
        Boolean value = (Boolean) result;
        if (this.resultCallback != null) {
            this.resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String apiName) {
        Boolean value = (Boolean) result;
        if (this.resultCallback != null) {
            this.resultCallback.onSuccess();
        }

    }
}
