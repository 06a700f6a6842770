/*
 * Adapts a network business result to an ITuyaResultCallback: failure forwards the response's
 * error code and message, success forwards the returned list unchanged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class ListCallbackListener implements Business.ResultListener<ArrayList> {
    public final ITuyaResultCallback callback;

    public ListCallbackListener(BusinessRequest2 request, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, ArrayList roomBeans, String errorMessage) {
        // With a null callback both outcomes are silently dropped.
        if (callback != null) {
            // The error is read from the response object, not from the errorMessage parameter.
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, ArrayList roomBeans, String successMessage) {
        if (callback != null) {
            callback.onSuccess(roomBeans);
        }
    }
}
