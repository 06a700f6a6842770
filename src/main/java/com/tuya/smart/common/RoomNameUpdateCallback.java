/*
 * Handles the server reply to a rename. A true result renames the cached BlueMeshBean for the
 * device id and reports success. A false result or a failed request reports the response's error
 * code and message instead.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;

public class RoomNameUpdateCallback implements Business.ResultListener {

    public final String name;
    public final String deviceId;
    public final IResultCallback callback;

    public RoomNameUpdateCallback(ApiClientHolder host, IResultCallback callback, String deviceId, String name) {
        this.callback = callback;
        this.deviceId = deviceId;
        this.name = name;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object bizResult, String message) {
        // The result is cast to Boolean, so a non-Boolean result throws ClassCastException before
        // the callback is reached.
        Boolean aBoolean = (Boolean) bizResult;
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object bizResult, String message) {
        Boolean aBoolean = (Boolean) bizResult;
        // A false result counts as an error even though the request went through; a null result
        // throws on unboxing.
        if (aBoolean) {
            BlueMeshBean blueMeshBean = BlueMeshRegistry.InstanceHolder.INSTANCE.getBlueMeshBean(deviceId);
            // The cached name is changed only if a bean exists for the device, but success is
            // reported either way.
            if (blueMeshBean != null) {
                blueMeshBean.setName(name);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }
        }
    }
}
