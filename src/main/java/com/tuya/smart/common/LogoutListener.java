/*
 * Handles the logout response. On success it removes the stored user and destroys the device
 * plugin, and this happens even if the ResultBean reports failure. It then reports success or
 * error according to result.isSuccess(). A transport failure only reports the error and keeps the
 * local user. A null callback skips all reporting.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ResultBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

public class LogoutListener implements Business.ResultListener<ResultBean> {

    public final ILogoutCallback callback;

    public LogoutListener(LoginModel owner, ILogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, ResultBean result, String apiName) {
        UserManager.getInstance().removeUser();
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (null != devicePlugin) {
            devicePlugin.onDestroy();
        }
        if (this.callback != null) {
            // At this point the local session is already gone, whatever the result says.
            if (result.isSuccess()) {
                this.callback.onSuccess();
            } else {
                this.callback.onError(response.getErrorCode(), response.getErrorMsg());
            }
        }

    }

    @Override
    public void onFailure(BusinessResponse response, ResultBean result, String apiName) {
        if (this.callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
