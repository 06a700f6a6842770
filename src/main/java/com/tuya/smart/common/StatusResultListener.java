/*
 * Turns a network request's outcome into an IResultStatusCallback call. Failure passes the
 * response's error code and message, and success calls onSuccess without any reply data.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultStatusCallback;

public class StatusResultListener implements Business.ResultListener {

    public final IResultStatusCallback statusCallback;

    /**
     * The RequestHolder is not stored; statusCallback must be non-null, because both handlers call
     * it unchecked.
     */
    public StatusResultListener(RequestHolder ignoredHolder, IResultStatusCallback statusCallback) {
        this.statusCallback= statusCallback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object obj, String s) {
        JSONObject object = (JSONObject) obj;
        statusCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object obj, String s) {
        JSONObject object = (JSONObject) obj;
        statusCallback.onSuccess();
    }
}
