/*
 * Adapts a network result listener to a generic result callback. It passes the response's error
 * code and message on failure, and the Integer result on success. Both paths are skipped when no
 * callback was given.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class IntegerResultListener implements Business.ResultListener {

    public final ITuyaResultCallback callback;

    public IntegerResultListener(SingletonManager singletonManager, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Integer integer = (Integer) o;
        // With a null callback the outcome is silently dropped.
        if(callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // The cast needs the result to be an Integer. A null result is passed on as null.
        Integer integer = (Integer) o;
        if(callback != null) {
            callback.onSuccess(integer);
        }
    }
}
