package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.smart.android.common.utils.L;

import java.util.UUID;

/**
 * The v1 BLE Wi-Fi pairing's notifications. Once the subscription holds, the key request (0xE0) goes out; the
 * device's frames (0x55 0xAA, a zero byte, the command, a big-endian length, the data and a one-byte sum of all
 * before it) may come over several notifications. The answer to 0xE0 carries the pairing key (encrypted with the
 * shared key), after which the Wi-Fi settings (0xE1) are sent; the answer to 0xE1 starts the cloud's result check.
 */
public class WifiV1NotifyHandler implements BleNotifyResponse {
    private static final String TAG = "tyble_WifiV1Controller";

    public final BleWifiV1Controller controller;
    public byte[] buffer = new byte[0];

    public WifiV1NotifyHandler(BleWifiV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(int code) {
        if (code != 0) {
            controller.notifyError("notify error");
            return;
        }
        controller.mainHandler.post(new CommandSendTask(controller));
    }

    @Override
    public void onNotify(String mac, UUID service, UUID character, byte[] value) {
        L.d(TAG, "onNotify: " + FrameUtils.bytesToHex(value));
        if (BleWifiV1Controller.isIdle(controller)) {
            return;
        }
        buffer = FrameUtils.concatArrays(buffer, value);
        if (buffer.length < 6) {
            return;
        }
        int length = ((buffer[4] & 0xFF) << 8) | (buffer[5] & 0xFF);
        if (buffer.length < 7 + length) {
            return;
        }
        byte[] frame = FrameUtils.subArray(buffer, 0, 7 + length);
        buffer = new byte[0];
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        if (frame[0] != 85 || frame[1] != -86 || (byte) (sum % 256) != frame[frame.length - 1]) {
            controller.notifyError("notify data error " + FrameUtils.bytesToHex(frame));
            return;
        }
        byte[] data = FrameUtils.subArray(frame, 6, length);
        switch (frame[3] & 0xFF) {
            case 0xE0:
                controller.payloadBytes = TuyaCommonUtils.aesDecryptBytes(data, BleWifiV1Controller.keyBytes);
                controller.mainHandler.post(new WifiConfigSender(controller));
                break;
            case 0xE1:
                controller.mainHandler.post(controller.checkResultTask);
                break;
            default:
                L.w(TAG, "onNotify: unknown command " + (frame[3] & 0xFF));
                break;
        }
    }
}
