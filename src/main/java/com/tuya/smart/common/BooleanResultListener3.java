/*
 * Adapts a network Business.ResultListener to an OtaHost.ResultCallback: a failure passes the
 * response's error code and message on, a success sends a bare onSuccess, and a null callback
 * makes both outcomes do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class BooleanResultListener3 implements Business.ResultListener {
    public final OtaHost.ResultCallback callback;

    /**
     * The host argument is not stored; only the callback is kept.
     */
    public BooleanResultListener3(OtaHost host, OtaHost.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            callback.onFailure(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
