package com.tuya.smart.common;

import com.tuya.sdk.ble.service.request.XRequest;

public class CommandRequest extends XRequest {
    
    public int keyVersion;
    public int securityFlag;
    public int code;
    public int ackSn;
    public byte[] payload;
    public byte[] sessionKey;
    public byte[] iv;
    private boolean ivGenerated;
    public int retryLimit = 20;
    // Kept as the BLE v4 controller gives them: the X2 frame carries the payload whole, with no extra part.
    public int dataLength;
    public byte[] extraData;
    public byte[] extraKey;

    @Override
    public void build() {
        // Every no-arg build takes the next per-device counter, so a rebuilt request gets a new
        // sequence number.
        build(DeviceCounterCache.getInstance().incrementCounter(deviceId));
    }

    @Override
    public String toString() {
        return "X2Request@" + hashCode() + "{" +
                "ack_sn=" + ackSn +
                ", code=" + code +
                ", code=" + TuyaCommonUtils.getTag(code) +
                ", securityFlag=" + securityFlag +
                '}';
    }

    @Override
    public void build(int seq) {
        // The plain frame is built first, then encrypted as a whole.
        byte[] raw = TuyaCommonUtils.buildSendData(seq, ackSn, code, payload, keyVersion);
        // An iv set by the caller is kept. Otherwise a fresh random 16-byte one is made on every
        // build.
        if (iv == null || ivGenerated) {
            iv = TuyaCommonUtils.randomBytes16();
            ivGenerated = true;
        }
        byte[] x2Enc = TuyaCommonUtils.encryptPayload(sessionKey, securityFlag, iv, raw);
        this.packets = TuyaCommonUtils.splitPackets(2, x2Enc, x2Enc.length, retryLimit);
    }
}
