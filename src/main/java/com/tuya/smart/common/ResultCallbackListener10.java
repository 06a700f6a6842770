/*
 * Bridges a Boolean business request to an IResultCallback. Success becomes a bare onSuccess call,
 * and failure becomes onError with the response's error code and message. A null callback silently
 * discards both.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener10 implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public ResultCallbackListener10(HomeBaseModel model, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean flag, String s) {
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean bool, String s) {
        IResultCallback iResultCallback = this.callback;
        // Error details come from the BusinessResponse, not from the Boolean payload or the
        // message string, both of which are ignored here.
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
