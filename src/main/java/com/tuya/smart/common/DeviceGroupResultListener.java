/*
 * Passes a network request's result on to an IResultCallback: success calls onSuccess, and failure
 * passes the response's error code and message to onError.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class DeviceGroupResultListener implements Business.ResultListener {
    public final IResultCallback callback;

    public DeviceGroupResultListener(UserService userService, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean bean = (Boolean) o;
        // With a null callback both outcomes are ignored, so the request can run with no caller
        // listening.
        if (null != callback) {

            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean bean = (Boolean) o;
        if (null != callback) {
            callback.onSuccess();

        }
    }
}
