/*
 * Adapts a network Business result listener to an IResultCallback, turning failure into onError
 * with the response's error code and message, and success into a bare onSuccess.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BusinessResultCallbackAdapter implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;

    public BusinessResultCallbackAdapter(ApiClientHolder bleUpgradeOwner, IResultCallback iResultCallback) {
        this.callback = iResultCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String str) {
        // A null callback is allowed, and results are then dropped silently.
        if (this.callback != null) {
            this.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String str) {
        if (this.callback != null) {
            // The Boolean result and the string argument are not passed on.
            this.callback.onSuccess();
        }
    }
}
