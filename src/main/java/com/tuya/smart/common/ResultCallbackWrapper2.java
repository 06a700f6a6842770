/*
 * Bridges a network result listener to an IResultCallback. Failure forwards the response's error
 * code and message, success calls onSuccess, and the success payload never changes the outcome. A
 * null callback silences both paths, and the request argument passed to the constructor is
 * dropped.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackWrapper2 implements Business.ResultListener {
    public final IResultCallback callback;

    public ResultCallbackWrapper2(BusinessRequest2 businessRequest, IResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object object, String s) {
        // The cast runs before the null check, so a non-Boolean payload throws even when no
        // callback is set.
        Boolean result = (Boolean) object;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse bizResponse, Object object, String s) {
        Boolean result = (Boolean) object;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
