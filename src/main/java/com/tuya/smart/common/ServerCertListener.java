/*
 * Handles the reply to the server-certificate request in the V4 controller's identity
 * authentication. Success passes the returned SecurityServerCert to owner.sendServerCert with
 * false as the first argument. Failure logs the error code and message, then sends empty message
 * 123 to the owner's handler for it to act on.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.connect.bean.SecurityServerCert;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class ServerCertListener implements Business.ResultListener {
    public final BleControllerV4 owner;

    public ServerCertListener(BleControllerV4 bleController) {
        this.owner = bleController;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        SecurityServerCert securityServerCert = (SecurityServerCert) o;
        String errorCode = businessResponse.getErrorCode();
        String errorMsg = businessResponse.getErrorMsg();
        L.e("tyble_ControllerV4", " authIdentityAfterDeviceInfo onFailure() called with: " + "getErrorCode = [" + errorCode + "], getErrorMsg = [" + errorMsg);
        owner.handler.sendEmptyMessage(123);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        SecurityServerCert securityServerCert = (SecurityServerCert) o;
        // The log reads the certificate's getters, so a null result throws NullPointerException
        // here before sendServerCert runs.
        L.d("tyble_ControllerV4", "authIdentityAfterDeviceInfo onSuccess: getPublicKey = " + securityServerCert.getPublicKey() + ", getCaSignature = " + securityServerCert.getCaSignature());
        owner.sendServerCert(false, securityServerCert);
    }
}
