/*
 * Adapts a network result listener to a delete-history callback. A failure forwards the response's
 * error code and message, and a success calls the no-argument success method. Both do nothing when
 * no callback was given, and only the callback is kept.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sweeper.ITuyaDelHistoryCallback;

public class DelHistoryListener implements Business.ResultListener {
    public final ITuyaDelHistoryCallback callback;

    public DelHistoryListener(DelHistoryOwner owner, ITuyaDelHistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object o, String s) {
        Boolean resp = (Boolean) o;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object o, String s) {
        Boolean resp = (Boolean) o;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
