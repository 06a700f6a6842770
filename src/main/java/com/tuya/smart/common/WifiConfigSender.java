/*
 * Sends the Wi-Fi credentials to the device in one framed packet: fixed header bytes, then the
 * encrypted JSON body with its length, then a one-byte checksum.
 */
package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * WifiConfigSender - 网络配置发送Runnable
 *
 * ssid/passwd/token 组成 JSON 并加密, 加上帧头、长度和校验和后发给设备
 */
public class WifiConfigSender implements Runnable {

    public final BleWifiV1Controller config;

    public WifiConfigSender(BleWifiV1Controller config) {
        this.config = config;
    }

    @Override
    public void run() {
        BleWifiV1Controller ctrl = config;

        byte[] c0 = {0};
        byte[] c1 = {(byte) 225};
        ArrayList chunks = new ArrayList();
        chunks.add(new byte[]{85, -86});
        chunks.add(c0);
        chunks.add(c1);

        HashMap payload = new HashMap();
        payload.put("ssid", ctrl.ssid);
        payload.put("passwd", ctrl.password);
        payload.put("token", ctrl.token);

        // ssid, passwd and token are serialized as JSON, encoded with the project's UTF-8 charset
        // and encrypted using ctrl.payloadBytes.
        byte[] encrypted = TuyaCommonUtils.aesEncryptSafe(
                new JSONObject(payload).toString().getBytes(FrameUtils.UTF8_CHARSET),
                ctrl.payloadBytes);

        chunks.add(ByteUtils3.shortToBytesBE(encrypted.length));
        chunks.add(encrypted);

        byte[] packet = FrameUtils.concatBytes(chunks);
        // Bytes are summed as unsigned values, so the header alone adds 85 + 170 + 0 + 225 = 480,
        // and the checksum keeps sum % 256.
        int sum = 0;
        for (byte value : packet) {
            sum += value & 0xFF;
        }

        byte[] checksum = {(byte) (sum % 256)};
        ctrl.sendData(FrameUtils.concatArrays(packet, checksum));
    }
}
