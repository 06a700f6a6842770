/*
 * Decodes one MQTT message for each listener it is queried with. It finds the listener's local key
 * for the topic, checks the frame length and trailing CRC32, reads the big-endian header, and then
 * AES-decrypts or copies the data section. The result is reported through onSuccess, with null on
 * any failure. The constructor ignores its manager argument.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.CRC32Utils;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaConcurrentList;
import com.tuya.smart.interior.mqtt.MqttFlowRespParseListener;
import com.tuya.smart.mqttclient.mqttv3.MqttMessage;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * 解码mqtt payload
 */
public class MqttPayloadDecoder implements TuyaConcurrentList.QueryListCallback {
    public final String topic;
    public final MqttMessage message;

    public MqttPayloadDecoder(MqttTraceHost mgr, String topic, MqttMessage message) {
        this.topic = topic;
        this.message = message;
    }

    @Override
    public void query(Object iListener) {
        MqttFlowRespParseListener listener = (MqttFlowRespParseListener) iListener;
        // If the key is empty, the method returns without calling the listener, unlike the
        // failures below, which report null.
        String localKey = listener.getLocalKey(topic.replace("m/m/i/", ""));
        if (TextUtils.isEmpty(localKey)) {
            return;
        }
        /*
         * 数据结构：headCode 2 字节 0x55AA
         *         version 2 字节 0x0000
         *         protocol 2 字节 0：加密(AES)，其他：明文
         *         dataLen 2 字节
         *         data
         *         crc32 4 字节（校验之前的所有字节）
         */
        byte[] payload = message.getPayload();
        // Twelve bytes is the smallest frame: an 8-byte header plus a 4-byte CRC.
        if (payload == null || payload.length < 12) {
            listener.onSuccess(topic, null);
            return;
        }
        if (L.getLogStatus()) {
            L.d("MqttTransfer", HexUtil.bytesToHexString(payload));
        }
        // The CRC covers every byte except the last four.
        byte[] temp = new byte[payload.length - 4];
        System.arraycopy(payload, 0, temp, 0, payload.length - 4);

        int crcLocal = CRC32Utils.crc32(temp);
        // The wrap offset makes the view start at the trailing four bytes, read as a big-endian
        // int (ByteBuffer's default order). A mismatch leaves result null.
        ByteBuffer buffer = ByteBuffer.wrap(payload, payload.length - 4, 4);
        IntBuffer intBuf = buffer.asIntBuffer();

        boolean isCrcRight = intBuf.get() == crcLocal;

        byte[] result = null;

        if (isCrcRight) {
            // All header fields are signed big-endian shorts. 0x55AA is 21930, below 32767, so it
            // compares correctly against the int literal.
            short headCode = ByteBuffer.wrap(payload, 0, 2).asShortBuffer().get();
            short version = ByteBuffer.wrap(payload, 2, 2).asShortBuffer().get();
            short protocol = ByteBuffer.wrap(payload, 4, 2).asShortBuffer().get();
            short len = ByteBuffer.wrap(payload, 6, 2).asShortBuffer().get();
            // For a 20-byte payload, len may be at most 8, and bytes between the data and the CRC
            // are ignored. A length field of 0x8000 or more reads as negative and is rejected.
            if (len < 0 || len > payload.length - 12) {
                listener.onSuccess(topic, null);
                return;
            }
            // The key bytes come from localKey.getBytes() in the platform default charset. A
            // decryption exception yields a null result.
            if (0x55AA == headCode && version == 0 && protocol == 0) {
                byte[] enc = new byte[len];
                System.arraycopy(payload, 8, enc, 0, len);
                L.d("MqttTransfer", "original Data: " + HexUtil.bytesToHexString(enc));
                if (!TextUtils.isEmpty(localKey)) {
                    AESUtil aesUtil;
                    aesUtil = new AESUtil();

                    aesUtil.setALGO("AES");
                    aesUtil.setKeyValue(localKey.getBytes());
                    try {
                        enc = aesUtil.decryptWithBytes(enc);
                    } catch (Exception e) {
                        e.printStackTrace();
                        enc = null;
                    }
                } else {
                    enc = null;
                }
                try {
                    L.d("MqttTransfer", "real Data: " + HexUtil.bytesToHexString(enc));
                    result = enc;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (0x55AA == headCode && version == 0 && 1 == protocol) {
                result = new byte[len];
                System.arraycopy(payload, 8, result, 0, len);
                L.d("MqttTransfer", "original Data: " + HexUtil.bytesToHexString(result));
            } else if (0x55AA == headCode && version == 0) {
                result = new byte[len];
                System.arraycopy(payload, 8, result, 0, len);
                L.d("MqttTransfer", "original Data: " + HexUtil.bytesToHexString(result));
            }
        }
        // Reached on every path past the key and length checks. A null result covers a bad CRC, an
        // unknown head code or version, and a failed decryption.
        listener.onSuccess(topic, result);
    }

}
