/*
 * Handles the server's reply to the controller's auth-key request and drives the BLE pairing
 * controller from it. A transport failure clears pairBean.serverAuthKey and posts message 110. A
 * reply carrying an error code is copied into a new configError and posts 114. Otherwise the
 * encrypted key is stored, and the device receives a raw command built from the server's random.
 * The listener keeps no state of its own and writes only into the controller it was given.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.AuthKeyBean;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * AuthKeyListener2 - 服务端 authKey 应答回调
 * <p>
 * - 成功 → 保存 authKey, 用服务端密钥 + random 发下一步命令
 * - 服务端返回错误码 → 保存错误信息, 触发 handler 114
 * - 失败 → 清空 authKey, 触发 handler 110
 */
public class AuthKeyListener2 implements Business.ResultListener {

    public final BleControllerV1Plus controller;

    /**
     * @param controller 所属的 BleControllerV1Plus 实例
     */
    public AuthKeyListener2(BleControllerV1Plus controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object data, String s2) {
        AuthKeyBean authKeyBean = (AuthKeyBean) data;
        L.d("tyble_ControllerV1_PLUS", "onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
        controller.pairBean.serverAuthKey = "";
        controller.handler.sendEmptyMessage(110);
        controller.logTrace("[getAuthKey]onFailure() called with: businessResponse = [" + businessResponse.getErrorCode() + "], s = [" + businessResponse.getErrorMsg() + "]");
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object data, String s2) {
        AuthKeyBean authKeyBean = (AuthKeyBean) data;
        L.d("tyble_ControllerV1_PLUS", "onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s2 + "]");
        controller.logTrace("onSuccess() called with: businessResponse = [" + businessResponse + "], s = [" + authKeyBean + "], s2 = [" + s2 + "]");
        // A reply that arrives after the link dropped is ignored: nothing is stored and no handler
        // message is sent.
        if (!controller.isConnected()) {
            return;
        }
        // An empty or null error code means success; any non-empty code takes the error branch
        // even if the other fields are filled.
        if (!TextUtils.isEmpty(authKeyBean.getErrorCode())) {
            controller.configError = new ConfigErrorBean();
            controller.configError.devId = authKeyBean.getDevId();
            controller.configError.errorCode = authKeyBean.getErrorCode();
            controller.configError.errorMsg = authKeyBean.getErrorMsg();
            controller.configError.iconUrl = authKeyBean.getIconUrl();
            controller.configError.name = authKeyBean.getName();

            controller.handler.sendEmptyMessage(114);
            return;
        }
        // The key is stored before secretKeyFromServerAuth() is called, and random arrives as hex,
        // so "0a0b" becomes the two bytes 0x0a, 0x0b.
        controller.pairBean.serverAuthKey = authKeyBean.encryptedAuthKey;
        controller.sendRawCommand(controller.secretKeyFromServerAuth(), ByteUtils3.hexToBytes(authKeyBean.random), 1);
    }
}
