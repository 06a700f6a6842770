/*
 * Adapts a network Business.ResultListener<Boolean> to a BusinessCallbacks.ResultCallback. On
 * failure it forwards the response's error code and message, and on success it calls onSuccess
 * without the Boolean result. A null callback makes both outcomes no-ops, and the
 * BusinessCallbacks argument is not kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class BooleanResultListener7 implements Business.ResultListener<Boolean> {
    public final BusinessCallbacks.ResultCallback callback;

    public BooleanResultListener7(BusinessCallbacks businessCallbacks, BusinessCallbacks.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Boolean result, String dev) {
        if (this.callback != null) {
            this.callback.onFailure(response.getErrorCode(), response.getErrorMsg());
        }

    }

    @Override
    public void onSuccess(BusinessResponse response, Boolean result, String dev) {
        if (this.callback != null) {
            this.callback.onSuccess();
        }

    }
}
