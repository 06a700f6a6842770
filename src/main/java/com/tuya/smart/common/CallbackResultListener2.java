/*
 * Adapts a network result listener to a plain result callback, reporting success with no value and
 * failure with the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class CallbackResultListener2 implements Business.ResultListener {
    public final IResultCallback callback;

    /**
     * The host argument is not stored; only the callback is kept.
     */
    public CallbackResultListener2(SingletonManager resultCallbackHost, IResultCallback callback) {
        this.callback = callback;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse bizResponse, Object resultObj, String requestId) {
        Boolean booleanValue = (Boolean) resultObj;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object resultObj, String requestId) {
        Boolean booleanValue = (Boolean) resultObj;
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            // With a null callback the failure is dropped without a report.
            iResultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }
}
