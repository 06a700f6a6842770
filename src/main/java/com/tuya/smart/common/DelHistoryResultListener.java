/*
 * Adapts a network Business.ResultListener to an ITuyaDelHistoryCallback. A failed request passes
 * the response's error code and message to onError, and a successful one calls onSuccess with no
 * data. Either call is skipped when no callback was given.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sweeper.ITuyaDelHistoryCallback;

public class DelHistoryResultListener implements Business.ResultListener {

    public final ITuyaDelHistoryCallback callback;

    /**
     * The owner argument is not stored; only the callback is kept.
     */
    public DelHistoryResultListener(DelHistoryOwner owner, ITuyaDelHistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        if (callback != null)
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        if (callback != null) callback.onSuccess();
    }
}
