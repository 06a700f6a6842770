/*
 * Adapts a Boolean ResultListener to IResultCallback. Any success response calls onSuccess
 * whatever the Boolean holds. Failures forward the error code and message, and a null callback is
 * skipped.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class SimpleResultListener implements Business.ResultListener<Boolean> {

    public final IResultCallback callback;

    public SimpleResultListener(ApiClientHolder owner, final IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, Boolean result, String s) {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse response, Boolean result, String s) {
        if (this.callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
