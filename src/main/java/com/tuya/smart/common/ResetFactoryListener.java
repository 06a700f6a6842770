/*
 * Handles the cloud's answer to a device reset. On success the request's device id is removed from
 * HomeDataManagerImpl's deviceBeans before the IResultCallback is told. On failure only the error
 * code and message go back.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer to a device's reset: the device kept leaves the SDK's list, then the caller hears it.
 */
public class ResetFactoryListener implements Business.ResultListener<Boolean> {
    public final DeviceCallback request;
    public final IResultCallback callback;

    public ResetFactoryListener(DeviceCallback request, IResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Boolean result, String apiName) {
        // A failed reset leaves the cached device in place.
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    /**
     * The removal happens before the callback and even without one, so a caller reading the device
     * list inside onSuccess no longer finds the device.
     */
    @Override
    public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
        ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).deviceBeans.remove(request.devId);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
