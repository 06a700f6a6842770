/*
 * Passes the result of a request for a member's devices to a data callback. A failure becomes
 * onError with the response's error code and message. A success hands over the result map
 * unchanged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import java.util.Map;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** The member's devices: handed to the caller. */
public class MemberDeviceListResultListener implements Business.ResultListener<Map<String, Object>> {
    public final HomeBaseModel model;
    /**
     * May be null; then both outcomes end without telling anyone.
     */
    public final ITuyaDataCallback<Map<String, Object>> callback;

    public MemberDeviceListResultListener(HomeBaseModel model, ITuyaDataCallback<Map<String, Object>> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Map<String, Object> bizResult, String apiName) {
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Map<String, Object> bizResult, String apiName) {
        if (callback != null) {
            // The map goes out just as the request returned it, null included.
            callback.onSuccess(bizResult);
        }
    }
}
