/*
 * Adapts a Boolean network result to an IResultCallback. Success fires onSuccess without the
 * boolean payload, and failure forwards the response's error code and message. A null callback
 * makes both outcomes no-ops.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultCallbackListener implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public BooleanResultCallbackListener(DeviceConfigModel model, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean flag, String s) {
        // The Boolean payload and the message string are ignored; only the arrival of a success
        // response matters.
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean bool, String s) {
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
