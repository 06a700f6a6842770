/*
 * Handles the server's answer to an auth-key request during BLE V4 pairing and writes the outcome
 * back into the controller it was built with. Failures and device errors reported by the server go
 * to the controller's handler as messages. A usable key is stored in the pair bean, and pairing
 * continues with a device-info request.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.AuthKeyBean;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class AuthKeyResultListener implements Business.ResultListener {

    public final BleControllerV4 controller;

    public AuthKeyResultListener(BleControllerV4 controller) {
        this.controller = controller;
    }

    /**
     * Clears any stored server auth key and posts message 110 to the controller's handler. The
     * response object is not used, and the error code and message are only logged.
     */
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        AuthKeyBean authKeyBean = (AuthKeyBean) o;
        L.d("tyble_ControllerV4", "onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
        this.controller.pairBean.serverAuthKey = "";
        this.controller.handler.sendEmptyMessage(110);
        this.controller.logTrace("[getAuthKey]onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        AuthKeyBean authKeyBean = (AuthKeyBean) o;
        L.i("tyble_ControllerV4", "onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s + "]");
        this.controller.logTrace("onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s + "]");
        // Nothing happens if the link dropped while the request was pending.
        if (controller.isConnected()) {
            // A non-empty error code in the bean means the server refused. Its details are copied
            // into a new ConfigErrorBean and message 114 is posted.
            if (!TextUtils.isEmpty(authKeyBean.getErrorCode())) {
                this.controller.configError = new ConfigErrorBean();
                this.controller.configError.devId = authKeyBean.getDevId();
                this.controller.configError.errorCode = authKeyBean.getErrorCode();
                this.controller.configError.errorMsg = authKeyBean.getErrorMsg();
                this.controller.configError.iconUrl = authKeyBean.getIconUrl();
                this.controller.configError.name = authKeyBean.getName();
                this.controller.handler.sendEmptyMessage(114);
            } else {
                this.controller.pairBean.serverAuthKey = authKeyBean.encryptedAuthKey;
                // The bean's random field is hex text, turned into bytes for the request together
                // with the controller's secret key.
                controller.sendDeviceInfoRequest(controller.getSecretKey12(), ByteUtils3.hexToBytes(authKeyBean.random), 1);
            }
        }
    }
}
