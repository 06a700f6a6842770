/*
 * Handles the server's reply to an auth-key request and writes the outcome back into the shared
 * BleControllerV2 state. If the request fails, it clears the stored server key and posts message
 * 110 to the controller's handler. If it succeeds, and only while the controller is still
 * connected, one of two things happens. A reported error is copied into configError and message
 * 114 is posted. Otherwise the encrypted key is stored and the returned random value is sent to
 * the device as a raw command.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.AuthKeyBean;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class AuthKeyListener implements Business.ResultListener {
    public final BleControllerV2 controller;

    public AuthKeyListener(BleControllerV2 controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        AuthKeyBean authKeyBean = (AuthKeyBean) o;
        L.d("tyble_ControllerV2", "onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
        // The key is cleared before the message is posted, so the handler that runs later never
        // sees a key left over from an earlier request.
        controller.pairBean.serverAuthKey = "";
        controller.handler.sendEmptyMessage(110);
        controller.logTrace("[getAuthKey]onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        AuthKeyBean authKeyBean = (AuthKeyBean) o;
        L.i("tyble_ControllerV2", "onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s + "]");
        controller.logTrace("onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s + "]");
        // A reply that arrives after the link dropped is only logged: pairBean and configError
        // stay untouched and no message is posted.
        if (controller.isConnected()) {
            // A non-empty error code in the body marks a rejection even though the request itself
            // succeeded, so the device details go into a fresh ConfigErrorBean that replaces any
            // earlier one.
            if (!TextUtils.isEmpty(authKeyBean.getErrorCode())) {
                controller.configError = new ConfigErrorBean();
                controller.configError.devId = authKeyBean.getDevId();
                controller.configError.errorCode = authKeyBean.getErrorCode();
                controller.configError.errorMsg = authKeyBean.getErrorMsg();

                controller.configError.iconUrl = authKeyBean.getIconUrl();
                controller.configError.name = authKeyBean.getName();

                controller.handler.sendEmptyMessage(114);
            } else {
                // The key is stored before the command is sent, and the random hex string is
                // converted to bytes and paired with the controller's first secret key.
                controller.pairBean.serverAuthKey = authKeyBean.encryptedAuthKey;
                controller.sendRawCommand(controller.getSecretKey1(), ByteUtils3.hexToBytes(authKeyBean.random), 1);
            }
        }
    }
}
