/*
 * Adapts a network call whose result is a Boolean to a plain success-or-error IResultCallback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener4 implements Business.ResultListener {
    public final IResultCallback callback;

    /**
     * The callback may be null, in which case every outcome is silently dropped.
     */
    public BooleanResultListener4(ApiClientHolder apiClientHolder, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            // A request that succeeded but returned false is still reported as an error with the
            // response's code and message; a null result would throw when unboxed.
            if (result) {
                callback.onSuccess();
            } else {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        }
    }
}
