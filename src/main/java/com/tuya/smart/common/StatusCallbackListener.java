/*
 * Adapts a network result listener to a status callback, reporting success with no value and
 * failure with the response's error code and message.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultStatusCallback;

public class StatusCallbackListener implements Business.ResultListener {
    public final IResultStatusCallback callback;

    /**
     * The host argument is not stored.
     */
    public StatusCallbackListener(ApiClientHolder statusCallbackHost, IResultStatusCallback callback) {
        this.callback = callback;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse bizResponse, Object resultObj, String requestId) {
        JSONObject jsonObject = (JSONObject) resultObj;
        // The callback must be non-null; both methods call it without a guard.
        this.callback.onSuccess();
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse bizResponse, Object resultObj, String requestId) {
        JSONObject jsonObject = (JSONObject) resultObj;
        this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }
}
