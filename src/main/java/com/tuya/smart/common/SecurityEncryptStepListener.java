/*
 * Handles the server's answer in one step of a BLE security handshake. On success it restarts the
 * delegate's timeout message and sends the server's encrypted value to the device as command 0x16.
 * The session key and security flag depend on the delegate's auth mode. On failure it logs the
 * server error and reports a double-auth error to the delegate.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.connect.bean.SecurityRandomEncrypt;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class SecurityEncryptStepListener implements Business.ResultListener<SecurityRandomEncrypt> {
    public final P4SecurityProtocolDelegate delegate;

    public SecurityEncryptStepListener(P4SecurityProtocolDelegate delegate) {
        this.delegate = delegate;
    }

    @Override public void onFailure(BusinessResponse businessResponse, SecurityRandomEncrypt securityRandomEncrypt, String s) {
        L.e("tyble_P4SecurityProtocolDelegate", " step2EncryptDataByServerCert onFailure() called with: " + "getErrorCode = [" + businessResponse.getErrorCode() + "], getErrorMsg = [" + businessResponse.getErrorMsg() + "]");
        // Code 123 is reported whatever the server's code was; the server's code and message
        // appear only in the log.
        delegate.onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
    }

    @Override public void onSuccess(BusinessResponse businessResponse, SecurityRandomEncrypt securityRandomEncrypt, String s) {
        // Removing first makes this restart the 10-second countdown of message 100 instead of
        // queuing a second one, so the timeout is measured from this reply.
        delegate.handler.removeMessages(100);
        delegate.handler.sendEmptyMessageDelayed(100, 10000);

        // A leading zero byte goes in front of the decoded hex value; for example, a 16-byte
        // encrypted value becomes a 17-byte payload.
        byte[] input = ByteUtils4.concatArrays(new byte[]{0}, ByteUtils4.hexToBytes(securityRandomEncrypt.getEncryptedVal()));
        L.d("tyble_P4SecurityProtocolDelegate", "step2SendServerCertEncryptData() called with: " + "input = [" + ByteUtils4.bytesToHex(input) + "]");
        int version;
        byte[] key;
        // Without V4 auth the request uses security flag 2 and the second derived key; with it,
        // flag 5 and the fifth key.
        if (!delegate.useV4Auth) {
            version = 2;
            key = delegate.deriveSecretKey2();
        } else {
            version = 5;
            key = delegate.deriveSecretKey5();
        }
        int packetSize = delegate.packetSize;
        int length = input.length;
        ErrorReportingCallback callback = new ErrorReportingCallback(delegate);

        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 0x16;
        request.payload = input;
        request.dataLength = length;
        request.sessionKey = key;
        request.extraData = null;
        request.securityFlag = version;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = callback;
        delegate.dispatchRequest(request);
    }
}
