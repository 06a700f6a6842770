/*
 * Handles the server's reply to the device certificate check during BLE pairing in
 * BleControllerV4. A failure, or a success carrying an empty random, sends message 123 to the
 * controller's handler. A non-empty random is stored on the controller, given a leading zero byte
 * and sent to the device as a command request. That request uses a key chosen by the pair bean's
 * no-config flag, and its reply goes to a NoOpMeshListener.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class AuthCertResultListener implements Business.ResultListener {
        public final BleControllerV4 controller;
        public AuthCertResultListener(BleControllerV4 controller) {
            this.controller = controller;
        }

        @Override
        public void onFailure(BusinessResponse response, Object object, String extraData) {
            String serverRandom = (String) object;

            L.e("tyble_ControllerV4", "step3AuthDeviceCertByServer onFailure() called with: " + "getErrorCode = [" + response.getErrorCode() + "], getErrorMsg = [" + response.getErrorMsg() + "]");
            controller.handler.sendEmptyMessage(123);
        }

        @Override
        public void onSuccess(BusinessResponse response, Object object, String extraData) {
            String serverRandom = (String) object;
            // This is stored before the emptiness check, so an empty or null random still
            // overwrites clientRandom.
            controller.clientRandom = serverRandom;
            if (!TextUtils.isEmpty(serverRandom)) {
                int padding = 0;
                // For example, a random "0a0b" becomes the bytes {0x00, 0x0a, 0x0b}, so the
                // payload is always one byte longer than the decoded random.
                byte[] data = FrameUtils.concatArrays(new byte[]{(byte) padding}, FrameUtils.hexToBytes(serverRandom));
                L.d("tyble_ControllerV4", "step3SendServerRandom() called with: input = [" + FrameUtils.bytesToHex(data) + "]");
                byte[] secretKey;
                int keyType;
                // No-config pairing uses the key from getSecretKey22 with security flag 2; any
                // other pairing uses getSecretKey52 with flag 5.
                if (controller.pairBean.isNoConfig()) {
                    secretKey = controller.getSecretKey22();
                    keyType = 2;
                } else {
                    secretKey = controller.getSecretKey52();
                    keyType = 5;
                }
                int packetSize = controller.blePacketSize;
                int length = data.length;
                NoOpMeshListener listener = new NoOpMeshListener(controller);
                // request carrying the server random, command 23
                CommandRequest request = new CommandRequest();
                request.ackSn = 0;
                request.code = 23;
                request.payload = data;
                request.dataLength = length;
                request.sessionKey = secretKey;
                request.extraData = null;
                request.securityFlag = keyType;
                request.extraKey = null;
                request.retryLimit = packetSize;
                request.callback = listener;
                controller.sendRequest(request);
            } else controller.handler.sendEmptyMessage(123);
        }
    }
