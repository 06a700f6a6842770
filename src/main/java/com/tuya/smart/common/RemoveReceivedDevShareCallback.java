/*
 * Reports the result of removing a received device share to an optional IResultCallback and, on
 * success, drops the device from the device plugin's cache.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

public class RemoveReceivedDevShareCallback implements Business.ResultListener<Boolean> {
    public final IResultCallback callback;
    public final String devId;

    public RemoveReceivedDevShareCallback(SingletonManager singletonManager, IResultCallback callback, String devId) {
        this.callback = callback;
        this.devId = devId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
        if (callback != null) {
            // The caller is told of success before the cache entry is removed, so code run inside
            // onSuccess may still find the device cached.
            callback.onSuccess();
        }

        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        // If no ITuyaDevicePlugin is registered, the cache is left as it is; failures never touch
        // the cache.
        if (plugin != null) {
            plugin.getTuyaSmartDeviceInstance().removeDevCache(devId);
        }
    }
}
