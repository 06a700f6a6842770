/*
 * Subscribes to BLE notifications on a device's notify characteristic and checks each packet that
 * arrives. enableNotify registers notifyResponse for the configured service and notify UUIDs, and
 * writeNotifyConfig writes one byte to that characteristic. In each packet of 20 bytes or more,
 * bytes 7 to 19 are unmasked in place with an AES counter keystream made from the stored key. A
 * two-byte tag is then checked, and the result goes to NotifyCallback.onData, or null if the tag
 * does not match.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.util.UUID;

import unnamed.BleUuidConfig;

public class BleNotifySubscription extends CallbackHolder {
    public final byte[] key;
    public NotifyCallback callback;
    public String macAddress;


    public interface NotifyCallback extends CommandCallback {

        void onSuccess2();

        /**
         * 接收到蓝芽 notification 数据回调
         *
         * @param payload notification数据
         */
        void onData(byte[] payload);
    }

    public BleNotifySubscription(String address, byte[] key, NotifyCallback callback) {
        this.callback = callback;
        this.macAddress = address;
        // Cloning the key means later changes to the caller's array do not affect packet checks; a
        // null key throws here.
        this.key = key.clone();
    }

    public final BleNotifyResponse notifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(String address, UUID service, UUID character, byte[] value) {
            TuyaCommonUtils.logDebug("NotificationAction", "service: " + service.toString() + "character: " + character.toString() + TuyaCommonUtils.bytesToHexJoined(value, ":"));
            // Shorter packets are dropped with no callback; only bytes 0 to 19 are ever read.
            if (value.length < 20) {
                return;
            }

            byte[] realKey = key;

            byte[] payload = value;
            // The 8-byte nonce is the first three bytes from MacAddressFormatter.toBytes, followed
            // by packet bytes 0 to 4.
            byte[] mac = MacAddressFormatter.toBytes(macAddress);
            byte[] nonce = new byte[8];
            nonce[0] = mac[0];
            nonce[1] = mac[1];
            nonce[2] = mac[2];
            System.arraycopy(payload, 0, nonce, 3, 5);

            //反回数据处理
            int nonceLength = 8;
            int macLength = 2;


            byte[] StreamBlock = new byte[16];
            byte[] DataBlock = new byte[16];
            // The counter block keeps the counter in byte 0 and the nonce in bytes 1 to 8; the
            // rest stays zero.
            System.arraycopy(nonce, 0, StreamBlock, 1, nonceLength);

            // With only 13 bytes, index & 0x0F equals index, so the keystream block is made once
            // at index 0 from counter 0. payload is the same array as value, so the packet is
            // changed in place.
            for (int index = 0; index < 13; index++) {
                int StreamBlocklength = index & 0x0F;
                if (0 == StreamBlocklength) {
                    DataBlock = TuyaCommonUtils.aesDecryptSafe(realKey, StreamBlock);
                    StreamBlock[0]++;
                }

                if (DataBlock != null) {
                    payload[index + 7] ^= DataBlock[StreamBlocklength];
                }
            }

            //计算mac
            for (int i = 0; i < 16; i++) {
                StreamBlock[i] = 0;
            }
            System.arraycopy(nonce, 0, StreamBlock, 0, nonceLength);

            // The MAC block holds the nonce in bytes 0 to 7 and the data length 13 in byte 8.
            StreamBlock[8] = 13;

            byte[] macBlock = TuyaCommonUtils.aesDecryptSafe(realKey, StreamBlock);

            for (int index = 0; index < 13; index++) {
                if (macBlock != null) {
                    int macBlocklength = index & 0x0F;
                    macBlock[macBlocklength] ^= payload[7 + index];
                }
                // For 13 bytes only index 12 matches, so the XORed block goes through the cipher a
                // second time after the last byte.
                if (index == 0x0F || index == 0x0C) {
                    macBlock = TuyaCommonUtils.aesDecryptSafe(realKey, macBlock);
                }
            }

            // If a cipher call returned null, the check is skipped and the unmasked payload is
            // still delivered.
            if (macBlock != null) {
                for (int index = 0; index < macLength; index++) {
                    // Only the first two MAC bytes are compared, against packet bytes 5 and 6; one
                    // mismatch hands null to onData.
                    if (payload[index + 5] != macBlock[index]) {
                        payload = null;
                        break;
                    }
                }
            }
            TuyaCommonUtils.logDebug("NotificationAction", "Notify Data --> " + TuyaCommonUtils.bytesToHexJoined(payload, ","));

            if (callback != null) {
                callback.onData(payload);
            }
        }

        @Override
        public void onResponse(int code) {
            TuyaCommonUtils.logDebug("NotificationAction", "code: " + code);
            if (code == 0) {
                // callback is used here without a null check, so it must be non-null once notify
                // is enabled.
                callback.onSuccess2();
            } else {
                callback.onFailure(String.valueOf(code), "onNotify unEnable");
            }

        }
    };


    public void enableNotify() {

        BleUuidConfig uuidConfig = BleUuidConfig.getInstance();
        UUID uuidService = uuidConfig.getUuid(BleUuidConfig.UuidType.SERVICE);
        UUID uuidNotifyCha = uuidConfig.getUuid(BleUuidConfig.UuidType.NOTIFY);
        CommandBean mBleEnableNotifyBean = CommandBean.newInstance();
        mBleEnableNotifyBean.serviceUUID = uuidService;
        mBleEnableNotifyBean.macAddress = macAddress;
        mBleEnableNotifyBean.characteristicUUID = uuidNotifyCha;

        enableNotify(mBleEnableNotifyBean, notifyResponse);
    }

    public void writeNotifyConfig() {
        byte[] data = new byte[1];
        data[0] = 0x01;

        BleUuidConfig uuidConfig = BleUuidConfig.getInstance();
        UUID uuidService = uuidConfig.getUuid(BleUuidConfig.UuidType.SERVICE);
        UUID uuidNotifyCha = uuidConfig.getUuid(BleUuidConfig.UuidType.NOTIFY);
        CommandBean mBleWriteBean = CommandBean.newInstance();
        mBleWriteBean.type = CommandBean.CommandType.WRITE;
        mBleWriteBean.data = data;
        mBleWriteBean.macAddress = macAddress;
        mBleWriteBean.serviceUUID = uuidService;
        mBleWriteBean.characteristicUUID = uuidNotifyCha;

        write(mBleWriteBean, new WriteResponseHandler(this));

    }
}
