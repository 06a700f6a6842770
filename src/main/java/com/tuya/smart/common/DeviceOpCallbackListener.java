/*
 * Adapts a network Business result to an IResultCallback. Failure forwards the response's error
 * code and message to onError, and success calls onSuccess with no value. A null callback makes
 * both a no-op.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class DeviceOpCallbackListener implements Business.ResultListener {

    public final IResultCallback resultCallback;

    public DeviceOpCallbackListener(ApiClientHolder apiRequestHost, IResultCallback iResultCallback) {
        this.resultCallback = iResultCallback;
    }

    public void onFailure(BusinessResponse response, Object obj, String additional) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.resultCallback;
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        if (iResultCallback != null) {
            iResultCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    public void onSuccess(BusinessResponse response, Object obj, String additional) {
        Boolean bool = (Boolean) obj;
        IResultCallback iResultCallback = this.resultCallback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
