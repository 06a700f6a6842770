/*
 * Finishes step two once the server reply arrives. On failure it logs the error and posts message
 * 123 to the controller's handler. On success it decodes the hex value and picks a key and
 * security flag from the pair bean. It then sends the bytes as command 22 through the controller.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.connect.bean.SecurityRandomEncrypt;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * Handles the server's answer to encrypting the device random with the server certificate
 * and forwards the encrypted data to the device.
 */
public class ServerCertEncryptListener implements Business.ResultListener {

    public final BleControllerV4 controller;

    public ServerCertEncryptListener(BleControllerV4 controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(BusinessResponse response, Object o, String s) {
        SecurityRandomEncrypt result = (SecurityRandomEncrypt) o;
        L.e("tyble_ControllerV4", " step2EncryptDataByServerCert onFailure() called with: getErrorCode = [" + response.getErrorCode() + "], getErrorMsg = [" + response.getErrorMsg() + "]");
        // Only message 123 reaches the controller, while the code and message go to the log alone.
        controller.handler.sendEmptyMessage(123);
    }

    @Override
    public void onSuccess(BusinessResponse response, Object o, String s) {
        SecurityRandomEncrypt result = (SecurityRandomEncrypt) o;
        BleControllerV4 controller = this.controller;
        // the decoded server data is sent with a leading zero byte
        byte[] data = ByteUtils4.concatArrays(new byte[]{0}, ByteUtils4.hexToBytes(result.getEncryptedVal()));
        L.d("tyble_ControllerV4", "step2SendServerCertEncryptData() called with: input = [" + ByteUtils4.bytesToHex(data) + "]");
        byte[] key;
        int encryptType;
        // A no-config pair bean uses getSecretKey22 with flag 2, and every other case uses
        // getSecretKey52 with flag 5.
        if (controller.pairBean.isNoConfig()) {
            key = controller.getSecretKey22();
            encryptType = 2;
        } else {
            key = controller.getSecretKey52();
            encryptType = 5;
        }
        // The controller's blePacketSize becomes the request's retryLimit.
        int protocolVersion = controller.blePacketSize;
        // For example, a 32-character hex value decodes to 16 bytes, and the zero prefix makes a
        // length of 17.
        int length = data.length;
        // ControllerV4Callback, bound to the same controller, receives the outcome of the send.
        ControllerV4Callback callback = new ControllerV4Callback(controller);
        CommandRequest request = new CommandRequest();
        // The request carries ackSn 0, no iv and no extra data.
        request.ackSn = 0;
        request.code = 22;
        request.payload = data;
        request.dataLength = length;
        request.sessionKey = key;
        request.iv = null;
        request.securityFlag = encryptType;
        request.extraData = null;
        request.retryLimit = protocolVersion;
        request.callback = callback;
        controller.sendRequest(request);
    }
}
