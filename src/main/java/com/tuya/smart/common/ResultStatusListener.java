/*
 * Reports the outcome of a status request to a status callback. A failure passes the error code
 * and message, and a success only signals completion and drops the JSON payload. The callback is
 * called without a null check, so a null callback throws a NullPointerException.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultStatusCallback;

public class ResultStatusListener implements Business.ResultListener {
    public final IResultStatusCallback callback;

    public ResultStatusListener(ApiClientHolder host, IResultStatusCallback cb) {
        callback = cb;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        JSONObject json = (JSONObject) o;
        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        JSONObject json = (JSONObject) o;
        callback.onSuccess();
    }
}
