/*
 * Adapts the result of a logout request to an ILogoutCallback. It reports success only when the
 * request succeeds and returns true; any other outcome goes to onError with the response's error
 * code and message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILogoutCallback;

public class LogoutResultListener implements Business.ResultListener {

    public final ILogoutCallback logoutCallback;

    /**
     * The ApiClientHolder argument is not kept.
     */
    public LogoutResultListener(ApiClientHolder apiHost, ILogoutCallback iLogoutCallback) {
        logoutCallback = iLogoutCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        // With a null callback the result is dropped.
        if (null != logoutCallback) {
            logoutCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        Boolean result = (Boolean) o;
        if (null != logoutCallback) {
            if (result) {
                logoutCallback.onSuccess();
            } else {
                // A completed request whose result is false is treated as an error as well.
                logoutCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        }
    }
}
