/*
 * Adapts a network result listener to an IResultCallback. A failure forwards the response's error
 * code and message to onError, a success calls onSuccess, and a null callback makes both events
 * no-ops. Only the callback is kept; the model argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackAdapter3 implements Business.ResultListener {
    public final IResultCallback callback;

    public ResultCallbackAdapter3(HomeBaseModel homeBaseModel, IResultCallback callback2) {
        this.callback = callback2;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object object, String s) {
        // The payload is cast to Boolean first, so a payload of another type throws before the
        // callback is reached.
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
