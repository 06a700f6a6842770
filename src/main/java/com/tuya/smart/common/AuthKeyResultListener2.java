/*
 * Carries the result of a network request for a BLE device's auth key back into the shared
 * BleDeviceController. On failure it clears the controller's stored server auth key and reports
 * connect error 110. On success it acts only while the controller still reports a connection. A
 * non-empty error code in the response is copied into a new ConfigErrorBean and reported as error
 * 114. Otherwise the encrypted key is stored in the controller bean and the response's random
 * value is passed to sendLoginParams.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.AuthKeyBean;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class AuthKeyResultListener2 implements Business.ResultListener<AuthKeyBean> {
    public final BleDeviceController controller;

    public AuthKeyResultListener2(BleDeviceController bleDeviceController) {
        this.controller = bleDeviceController;
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onFailure(BusinessResponse businessResponse, AuthKeyBean authKeyBean, String str) {
        L.d("tyble_BleDeviceController", "onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
        // The stored key is reset to empty before the error is reported, so the controller no
        // longer holds a key from an earlier fetch.
        this.controller.controllerBean.serverAuthKey = "";
        this.controller.onConnectError(110, true);
        BleDeviceController bleDeviceController = this.controller;
        StringBuilder sb = new StringBuilder();
        sb.append("[getAuthKey]onFailure() called with: businessResponse = [");
        sb.append(businessResponse.getErrorCode());
        sb.append("], s = [");
        sb.append(businessResponse.getErrorMsg());
        sb.append("]");
        bleDeviceController.logDebug(sb.toString());
    }

    @Override // com.tuya.smart.android.network.Business.ResultListener
    public void onSuccess(BusinessResponse businessResponse, AuthKeyBean authKeyBean, String str) {
        L.d("tyble_BleDeviceController", "onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + str + "]");
        this.controller.logDebug("onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + str + "]");
        // If the connection has dropped by the time the response arrives, the response is ignored:
        // no key is stored and no error is reported.
        if (this.controller.isConnected()) {
            // A response can succeed at the network level yet carry a device-level error code; a
            // null or empty code means there is no such error.
            if (!TextUtils.isEmpty(authKeyBean.getErrorCode())) {
                ConfigErrorBean configErrorBean = new ConfigErrorBean();
                // The bean is attached to the controller and filled in before onConnectError runs.
                this.controller.configError = configErrorBean;
                configErrorBean.devId = authKeyBean.getDevId();
                this.controller.configError.errorCode = authKeyBean.getErrorCode();
                this.controller.configError.errorMsg = authKeyBean.getErrorMsg();
                this.controller.configError.iconUrl = authKeyBean.getIconUrl();
                this.controller.configError.name = authKeyBean.getName();
                BleDeviceController bleDeviceController = this.controller;
                bleDeviceController.onConnectError(114, true);
                return;
            }
            // The key is stored before sendLoginParams is called, which receives only the random
            // value.
            this.controller.controllerBean.serverAuthKey = authKeyBean.encryptedAuthKey;
            BleDeviceController.sendLoginParams(this.controller, authKeyBean.random);
        }
    }
}
