/*
 * Turns a network result that carries a Boolean into a plain result callback. A failure forwards
 * the error code and message. A success only signals completion and does not pass the Boolean on.
 * Both paths do nothing when the callback is null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

public class BooleanResultListener9 implements Business.ResultListener {
    public final IResultCallback callback;

    /**
     * The service argument is not stored.
     */
    public BooleanResultListener9(UserService service, IResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean b = (Boolean) o;
        IResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean b = (Boolean) o;
        IResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
