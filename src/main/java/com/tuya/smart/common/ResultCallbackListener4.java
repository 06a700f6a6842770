/*
 * Adapts a network result listener to an IResultCallback. A success reports no payload, and a
 * failure passes on the response's error code and message. A null callback is tolerated.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener4 implements Business.ResultListener {

    public final IResultCallback callback;

    /**
     * Only the result callback is kept from the arguments.
     */
    public ResultCallbackListener4(DeviceCallback deviceCallback, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse result, Object object, String tag) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(BusinessResponse result, Object object, String tag) {
        if (callback != null) {
            callback.onError(result.getErrorCode(), result.getErrorMsg());
        }
    }
}
