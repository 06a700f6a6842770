/*
 * Turns the network result of an activation-token request into a token callback. A failure
 * forwards the response's error code and message. A success hands over one string built from the
 * current region, the token and the secret. With a null callback, both outcomes do nothing.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

public class ActivatorTokenListener implements Business.ResultListener {
    public final ITuyaActivatorGetToken tokenCallback;

    /**
     * The registrar argument is not stored, so only the callback ties this listener to its
     * request.
     */
    public ActivatorTokenListener(DeviceRegistrar registrar, ITuyaActivatorGetToken token) {
        tokenCallback = token;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        ActiveTokenBean bean = (ActiveTokenBean) o;
        ITuyaActivatorGetToken callback = tokenCallback;
        if (callback != null) {
            callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        ActiveTokenBean bean = (ActiveTokenBean) o;
        ITuyaActivatorGetToken callback = tokenCallback;
        if (callback != null) {
            // The three parts are joined in order with no separator. For example, region "AY",
            // token "t1" and secret "s9" give "AYt1s9".
            String key = TuyaSmartNetWork.getRegion() + bean.getToken() + bean.getSecret();
            callback.onSuccess(key);
        }
    }
}
