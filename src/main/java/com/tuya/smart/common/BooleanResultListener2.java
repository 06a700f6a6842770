/*
 * Adapts a Business result listener to an IResultCallback. A failure passes the response's error
 * code and message to onError, and a success calls onSuccess with no value. Both do nothing when
 * no callback was supplied.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener2 implements  Business.ResultListener {

    public final IResultCallback callback;

    public BooleanResultListener2(ApiClientHolder owner, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse error, Object o, String apiName) {
        Boolean bool = (Boolean)o;

        if (callback != null) {
            callback.onError(error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse s, Object o, String apiName) {
        Boolean bool = (Boolean)o;

        if (callback != null) {
            callback.onSuccess();
        }
    }
}
