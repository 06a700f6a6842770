/*
 * Adapts a Boolean-typed Business result listener to an IResultCallback. Failure forwards the
 * response's error code and message. Success calls onSuccess with no value. The Boolean result and
 * url are not passed on.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class CallbackMarker implements Business.ResultListener<Boolean> {


    public final IResultCallback callback;

    public CallbackMarker(SingletonManager owner, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Boolean businessResult, String url) {
        // A null callback turns both outcomes into no-ops, so callers may omit it.
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Boolean businessResult, String url) {
        if (callback != null) {
            callback.onSuccess();
        }

    }
}
