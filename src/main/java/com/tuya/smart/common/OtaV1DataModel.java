/*
 * Splits a firmware image into numbered 16-byte OTA packets. The constructor stores a CRC16 of the
 * whole image in checksum and resets the cursor. Each nextRequestPackage call reads the slice at
 * offset, wraps it with the index and a packet CRC from BLEJniLib, and advances offset and index.
 * It returns null at the end. getPercent reports progress from offset.
 */
package com.tuya.smart.common;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.smart.android.common.utils.L;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

public class OtaV1DataModel {
    public byte[] firmware;
    public int index = 0;
    public int checksum = 0;
    public int packetSize = 16;
    public int offset = 0;

    public OtaV1DataModel(byte[] firmware) {
        this.firmware = firmware;
        try {
            MessageDigest.getInstance("MD5").digest(this.firmware);
            this.checksum = Crc16Util.crc16(this.firmware);
            this.offset = 0;
            this.index = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds the next packet: index, 16 data bytes padded with 0xFF, then the packet CRC
    public byte[] nextRequestPackage() {
        L.i("tyble_OtaV1DataModel", "getRequestPackage: index = " + this.index + ", offset = " + this.offset + ", length = " + this.firmware.length + ", percent = " + ((this.offset * 1.0f) / this.firmware.length));
        // Returns null once offset reaches the image length. An empty image gives null on the
        // first call.
        if (this.offset >= this.firmware.length) {
            L.d("tyble_OtaV1DataModel", "getRequestPackage:  send Over");
            return null;
        }
        byte[] bArr = new byte[16];
        // Unused bytes stay 0xFF. The second packet of a 21-byte image therefore holds 5 data
        // bytes followed by 11 bytes of 0xFF.
        Arrays.fill(bArr, (byte) -1);
        byte[] bArrSubArray = ByteArrayUtil.subArray(this.firmware, this.offset, this.packetSize);
        this.offset += bArrSubArray.length;
        System.arraycopy(bArrSubArray, 0, bArr, 0, bArrSubArray.length);
        byte[] bArrShortToBytes = ByteArrayUtil.shortToBytes(this.index);
        // The CRC covers the padded 16 data bytes only, not the index.
        byte[] bArrShortToBytes2 = ByteArrayUtil.shortToBytes(BLEJniLib.crc4otaPackage(bArr, 16));
        this.index++;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(bArrShortToBytes);
        arrayList.add(bArr);
        arrayList.add(bArrShortToBytes2);
        // The pieces are joined in this order: index, data, CRC.
        return ByteArrayUtil.concatBytes(arrayList);
    }

    /**
     * The result is truncated toward zero. After three packets of a 100-byte image, offset is 48,
     * which gives 48. Before the first packet it returns 0.
     */
    public int getPercent() {
        if (this.index == 0) {
            return 0;
        }
        return (int) ((this.offset * 1.0f) / this.firmware.length * 100.0f);
    }
}
