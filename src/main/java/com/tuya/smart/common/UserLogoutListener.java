/*
 * Completes a logout request. On success it removes the local user, calls onDestroy on the device
 * plugin when PluginManager provides one, and only then reports success. On failure it forwards
 * the error code and message and leaves the local user in place.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

public class UserLogoutListener implements Business.ResultListener {

    public final IResultCallback callback;

    /**
     * Only the callback is kept; with a null callback, the success path still clears local state.
     */
    public UserLogoutListener(ApiClientHolder host, IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse aFalse, Object o, String s) {
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(aFalse.getErrorCode(), aFalse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse aTrue, Object o, String s) {
        UserManager.getInstance().removeUser();
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null) {
            plugin.onDestroy();
        }
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onSuccess();
        }
    }
}
