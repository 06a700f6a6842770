/*
 * Turns an account-check response into calls on the callback held by a PasswordCheckListener. The
 * callback is read when each response arrives, and if it is null the response is dropped.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICheckAccountCallback;

public class CheckAccountResultListener implements Business.ResultListener {
    public final PasswordCheckListener holder;

    public CheckAccountResultListener(PasswordCheckListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean aBoolean = (Boolean) o;
        ICheckAccountCallback callback = holder.callback;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        // Transport success is not enough: the returned Boolean must also be true, otherwise the
        // response's error code and message are reported through onError.
        Boolean aBoolean = (Boolean) o;
        if (holder.callback == null) {
            return;
        }
        if (aBoolean) {
            holder.callback.onSuccess();
        } else {
            holder.callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }
}
