/*
 * Adapts a network business result to an ITuyaDataCallback: success forwards the payload cast to a
 * Map, and failure forwards the response's error code and message. A null callback silently drops
 * either outcome.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.Map;

public class DataCallbackListener implements Business.ResultListener {

    public final ITuyaDataCallback callback;

    public DataCallbackListener(HomeBaseModel homeBaseModel, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object map, String toString) {
        Map result = (Map) map;

        if(this.callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object map, String toString) {
        // The cast runs before the null check, so a payload that is not a Map throws
        // ClassCastException even when no callback is set.
        Map result = (Map) map;

        if(this.callback != null) {
            this.callback.onSuccess(result);
        }
    }
}
