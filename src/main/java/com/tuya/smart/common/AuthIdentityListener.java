/*
 * Receives the result of an asynchronous server-certificate request for a
 * P4SecurityProtocolDelegate and routes it back to that delegate. A failure is logged and reported
 * to the delegate as a device-info error. A success hands the returned SecurityServerCert to the
 * delegate's sendServerCert.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.connect.bean.SecurityServerCert;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class AuthIdentityListener implements Business.ResultListener<SecurityServerCert> {
    public final P4SecurityProtocolDelegate delegate;

    public AuthIdentityListener(P4SecurityProtocolDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, SecurityServerCert data, String error) {
        L.e("tyble_P4SecurityProtocolDelegate", " authIdentityAfterDeviceInfo onFailure() called with: " +
                "getErrorCode = [" + bizResponse.getErrorCode() + "], getErrorMsg = [" + bizResponse.getErrorMsg());
        delegate.onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, SecurityServerCert data, String error) {
        L.d("tyble_P4SecurityProtocolDelegate", "authIdentityAfterDeviceInfo onSuccess: " +
                "getPublicKey = " + data.getPublicKey() + ", " +
                "getCaSignature = " + data.getCaSignature());
        // Pending messages with what 100 are dropped from the delegate's handler before the
        // certificate is sent, so none of them is delivered after this success.
        delegate.handler.removeMessages(100);
        delegate.sendServerCert(false, data);
    }
}
