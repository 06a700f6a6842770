/*
 * Forwards a sweeper history request's outcome to a result callback: the parsed SweeperHistory on
 * success, or the server's error code and message on failure. Nothing is reported if the callback
 * is null, and only the callback is kept from the constructor's arguments.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.sweeper.bean.SweeperHistory;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class SweeperHistoryListener implements Business.ResultListener<SweeperHistory> {
    public final ITuyaResultCallback callback;

    public SweeperHistoryListener(DelHistoryOwner delHistoryOwner, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, SweeperHistory response, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, SweeperHistory response, String apiName) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
