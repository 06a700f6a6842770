/*
 * Builds an encrypted BLE request and splits it into frames of up to 20 bytes. The plain payload
 * is packet number, code, type, input and a CRC16, zero-padded by one byte and AES-encrypted with
 * the key. Extra bytes, when present, go in the clear before the ciphertext and are covered by the
 * CRC. The first frame also carries the total length and a flag byte built from the extra presence
 * and the security flag.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.common.utils.AESUtil;

import java.util.ArrayList;
import java.util.List;

public class SecureRequest extends XRequest {
    /**
     * When non-null, sent unencrypted ahead of the ciphertext, covered by the CRC, and signalled
     * by the top bit of the flag byte.
     */
    public byte[] extra;
    /** Set by the senders, not framed. */
    public byte[] extraData;
    public byte[] key;
    public byte[] input;
    public int code;
    public int type;
    public int securityFlag;

    @Override
    public void build() {
        // The packet number comes from the counter cache for this device id.
        this.build(DeviceCounterCache.getInstance().incrementCounter(deviceId));
    }

    @Override
    public String toString() {
        // Code appears both raw and as its tag; key and extra are left out of the text.
        return "X1Request@" + hashCode() + "{" +
                "code=" + code +
                ", code=" + TuyaCommonUtils.getTag(code) +
                ", securityFlag=" + securityFlag +
                ", input=" + TuyaCommonUtils.bytesToHexLiteral(input) +
                '}';
    }

    @Override
    public void build(int packetNum) {
        // The flag byte is the extra bit, then the security flag as 3 binary digits, then four
        // zeros: security flag 4 with extra gives "11000000", which is 192.
        int sizeLen = this.securityFlag;
        byte[] key = this.key;
        byte[] extra = this.extra;
        int code = this.code;
        byte[] input = this.input;
        int type = this.type;
        List<byte[]> plainParts = new ArrayList<>();
        List<byte[]> crcParts = new ArrayList<>();
        String bits1_3;
        if (extra == null) {
            String bits0 = "0";
            int bits1_3int = sizeLen;
            bits1_3 = bits0 + TuyaCommonUtils.toPaddedBinaryString(bits1_3int, 3);
            String bits4_7 = "0000";
            bits1_3 = bits1_3 + bits4_7;
        } else {
            String bits0 = "1";
            int bits1_3int = sizeLen;
            bits1_3 = bits0 + TuyaCommonUtils.toPaddedBinaryString(bits1_3int, 3);
            String bits4_7 = "0000";
            bits1_3 = bits1_3 + bits4_7;
            crcParts.add(extra);
        }

        int packetNumb = packetNum;
        byte[] packetNumBytes = ByteUtils3.shortToBytesBE(packetNumb);
        plainParts.add(packetNumBytes);

        byte[] codeBytes = new byte[1];
        // Code and type are each cut to their low byte.
        codeBytes[0] = (byte) code;
        plainParts.add(codeBytes);

        byte[] typeBytes = new byte[1];
        typeBytes[0] = (byte) type;
        plainParts.add(typeBytes);

        byte[] bInput = input == null ? new byte[0] : input;
        plainParts.add(bInput);

        byte[] bPacketNum = ByteUtils3.shortToBytesBE(packetNum);
        crcParts.add(bPacketNum);

        byte[] bCode = new byte[1];
        bCode[0] = (byte) code;
        crcParts.add(bCode);

        byte[] bType = new byte[1];
        bType[0] = (byte) type;
        crcParts.add(bType);

        crcParts.add(bInput);

        // The CRC input is the plain fields prefixed by extra, so the receiver must include extra
        // when checking it.
        byte[] crc = TuyaCommonUtils.crc16(FrameUtils.concatBytes(crcParts));
        plainParts.add(crc);
        byte[] payload = FrameUtils.concatBytes(plainParts);
        String algo = "AES";
        AESUtil AES = new AESUtil();
        AES.setALGO(algo);
        AES.setKeyValue(key);

        // a single trailing zero byte is appended before encryption
        int length = payload.length;
        int _padLen = length + 1;
        byte[] _des_input = new byte[_padLen];
        System.arraycopy(payload, 0, _des_input, 0, length);
        _des_input[_padLen - 1] = 0;

        try {
            payload = AES.encryptWithBytes(_des_input);
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption fails the request is still framed, with an empty ciphertext (plus
            // extra, if set).
            payload = new byte[0];
        }
        if (extra != null) {
            payload = FrameUtils.concatArrays(extra, payload);
        }

        // split into 20-byte frames; the first frame also carries the total length and the flag byte
        int length2 = payload.length;
        List<byte[]> bArrayList = new ArrayList<>();
        int index = 0;
        int offset = 0;
        while (true) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = FrameUtils.concatArrays(bArr, TuyaCommonUtils.encodeVarint(index));
            if (index == 0) {
                byte[] bInputLength = TuyaCommonUtils.encodeVarint(length2);
                bArr2 = FrameUtils.concatArrays(FrameUtils.concatArrays(bArr2, bInputLength), new byte[]{(byte) Integer.parseInt(bits1_3, 2)});
            }
            // Each frame starts with its varint index; for a 40-byte payload, frame 0 has a 3-byte
            // header and 17 data bytes, frame 1 has a 1-byte header and 19 data bytes, and frame 2
            // carries the last 4.
            byte[] subArr = FrameUtils.subArray(payload, offset, 20 - bArr2.length);
            bArrayList.add(FrameUtils.concatArrays(bArr2, subArr));
            offset += subArr.length;
            index++;
            if (offset >= length2) {
                this.packets = FrameUtils.listToByteArrays(bArrayList);
                return;
            }
        }
    }
}
