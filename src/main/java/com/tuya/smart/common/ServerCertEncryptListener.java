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
        // A failed server encryption is reported only as message 123 on the controller's handler.
        // The response's error code and message go to the log and nowhere else.
        controller.handler.sendEmptyMessage(123);
    }

    @Override
    public void onSuccess(BusinessResponse response, Object o, String s) {
        SecurityRandomEncrypt result = (SecurityRandomEncrypt) o;
        BleControllerV4 controller = this.controller;
        // the decoded server data is sent with a leading zero byte
        byte[] data = ByteUtils.concat(new byte[]{0}, ByteUtils.hexToBytes(result.getEncryptedVal()));
        L.d("tyble_ControllerV4", "step2SendServerCertEncryptData() called with: input = [" + ByteUtils.bytesToHex(data) + "]");
        byte[] key;
        int encryptType;
        // No-config devices are sent the data under the no-config key with encrypt type 2. All
        // other devices use the secret key with type 5.
        if (controller.deviceBean.isNoConfig()) {
            key = controller.getNoConfigKey();
            encryptType = 2;
        } else {
            key = controller.getSecretKey();
            encryptType = 5;
        }
        int protocolVersion = controller.protocolVersion;
        // The length includes the leading zero byte. For example, a 32-hex-digit server value
        // decodes to 16 bytes and is sent as 17.
        int length = data.length;
        // The device's reply to command 22 is handled by this callback, not by this listener.
        ServerCertEncryptDataCallback callback = new ServerCertEncryptDataCallback(controller);
        BleRequest request = new BleRequest();
        request.type = 0;
        request.code = 22;
        request.data = data;
        request.dataLength = length;
        request.key = key;
        // No IV or extra data is supplied; only the key and encrypt type choose the encryption.
        request.iv = null;
        request.encryptType = encryptType;
        request.extData = null;
        request.version = protocolVersion;
        request.callback = callback;
        controller.sendRequest(request);
    }
}
