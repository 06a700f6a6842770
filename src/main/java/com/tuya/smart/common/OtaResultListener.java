/*
 * Relays a failed OTA-related request to the callback holder as an error code and message; a
 * successful reply is accepted and ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class OtaResultListener implements Business.ResultListener {
    public final OtaCallbackHolder listener;

    public OtaResultListener(OtaHost otaHost, OtaCallbackHolder otaCallbackHolder) {
        this.listener = otaCallbackHolder;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object obj, String s) {
        Boolean bool = (Boolean) obj;
        // The holder must actually be an OtaCallbackOwner, or the cast throws ClassCastException.
        if (this.listener != null) {
            ((OtaCallbackOwner) this.listener).onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object obj, String s) {
        Boolean bool = (Boolean) obj;
    }
}
