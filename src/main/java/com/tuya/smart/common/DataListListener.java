/*
 * Adapts a network result listener to an ITuyaDataCallback: failures pass the response's error
 * code and message, and successes pass the result as a list.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class DataListListener implements Business.ResultListener {

    public final ITuyaDataCallback callback;

    /**
     * Only the callback is kept and the host argument is ignored; a null callback makes both
     * handlers do nothing.
     */
    public DataListListener(HomeBaseModel host, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse busiResp, Object aData, String s) {
        ITuyaDataCallback iTuyaDataCallback = this.callback;
        if (iTuyaDataCallback != null) {
            iTuyaDataCallback.onError(busiResp.getErrorCode(), busiResp.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse busiResp, Object aData, String s) {
        ITuyaDataCallback iTuyaDataCallback = this.callback;
        if (iTuyaDataCallback != null) {
            // aData must be null or an ArrayList, otherwise the cast throws.
            iTuyaDataCallback.onSuccess((ArrayList) aData);
        }
    }
}
