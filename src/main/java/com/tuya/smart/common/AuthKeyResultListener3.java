/*
 * Handles the cloud's reply to an auth-key request, writing the results into the WifiBaseConnect
 * it was built with. On failure it logs, blanks the pair bean's server auth key and posts handler
 * message 110. On success, and only while the activator's status reads 1, it either copies the
 * reply's error fields into a new ConfigErrorBean and posts message 114, or stores the encrypted
 * auth key and sends a command built from the key bytes and the hex-decoded random.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.AuthKeyBean;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class AuthKeyResultListener3 implements Business.ResultListener<AuthKeyBean> {

    public final WifiBaseConnect activator;

    public AuthKeyResultListener3(WifiBaseConnect activator) {
        this.activator = activator;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, AuthKeyBean o, String s) {
        activator.logDebug("[getAuthKey]onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
        activator.pairBean.serverAuthKey = "";
        activator.handler.sendEmptyMessage(110);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, AuthKeyBean authKeyBean, String s) {
        activator.logDebug("onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s + "]");
        // A reply that arrives while status holds any value other than 1 is ignored, and no state
        // or handler message changes.
        if (activator.status.get() == 1) {

            if (!TextUtils.isEmpty(authKeyBean.getErrorCode())) {
                activator.configError = new ConfigErrorBean();
                activator.configError.devId = authKeyBean.getDevId();
                activator.configError.errorCode = authKeyBean.getErrorCode();
                activator.configError.errorMsg = authKeyBean.getErrorMsg();
                activator.configError.iconUrl = authKeyBean.getIconUrl();
                activator.configError.name = authKeyBean.getName();
                activator.handler.sendEmptyMessage(114);
            } else {
                activator.pairBean.serverAuthKey = authKeyBean.encryptedAuthKey;
                activator.sendCommand(activator.getServerAuthKeyBytes(), ByteUtils3.hexToBytes(authKeyBean.random), 1);
            }
        }
    }
}
