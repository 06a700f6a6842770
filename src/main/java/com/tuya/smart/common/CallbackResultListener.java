/*
 * Adapts a network Business result to an ITuyaResultCallback: failures forward the response's
 * error code and message, and successes forward the business data as an ArrayList.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class CallbackResultListener implements Business.ResultListener {

    public final ITuyaResultCallback callback;

    public CallbackResultListener(final SceneLogHost sceneLogHost, ITuyaResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object bizData, String errorMsg) {
        ArrayList data = (ArrayList) bizData;
        if (callback != null) {
            // The error comes from the response object, not from the errorMsg argument.
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object bizData, String errorMsg) {
        // Non-list business data would throw ClassCastException here.
        ArrayList data = (ArrayList) bizData;
        if (callback != null) {
            callback.onSuccess(data);
        }
    }
}
