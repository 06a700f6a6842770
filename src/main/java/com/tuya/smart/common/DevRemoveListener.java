/*
 * Handles the reply to a device-removal request. A true result removes devId from the device
 * plugin's device-list cache and then reports success. A false result or a failed request reports
 * the response's error code and message.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

public class DevRemoveListener implements Business.ResultListener {
    public final IResultCallback callback;
    public final String devId;

    /**
     * Only callback and devId are kept; callback may be null, while devId is passed to the cache
     * removal as given.
     */
    public DevRemoveListener(ApiClientHolder host, IResultCallback callback, String devId) {
        this.callback = callback;
        this.devId = devId;
    }
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (result) {
            // The cache is updated before the callback runs, so the caller already sees the device
            // gone, and the removal happens even when callback is null.
            PluginManager.service(ITuyaDevicePlugin.class).getDevListCacheManager().removeDev(devId);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        }

    }
}
