/*
 * Adapts a network Business.ResultListener to an IResultCallback. A failure passes the response's
 * error code and message to onError, and success calls onSuccess with no data; both are skipped
 * when the callback is null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class ResultCallbackListener7 implements Business.ResultListener {

    public final IResultCallback callback;

    /**
     * The owner argument is not stored.
     */
    public ResultCallbackListener7(SingletonManager owner, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        if (callback != null) callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        if (callback != null) callback.onSuccess();
    }

}
