package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.OTA2AccessBean;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpgradeDataModel {
    public String deviceId;
    public SafeHandler handler;
    public int maxRetries = 10;
    public byte[] data;
    public byte[] payload;
    public int sentBytes = 0; // 已发送的字节
    public int state = 0;
    /** The firmware file, its bytes once read, and their MD5 digest. */
    public String packagePath;
    public byte[] packageData;
    public byte[] md5;

    public UpgradeDataModel(SafeHandler handler, String deviceId) {
        this.handler = handler;
        this.deviceId = deviceId;
        state = 0;
    }

    /**
     * Percentage of the payload sent, truncated, and 0 while state is 0. Example: 512 of 2048
     * bytes gives 25.
     */
    public int getProgress() {
        if (state == 0) {
            return 0;
        }
        float c = 1.0f * sentBytes / packageData.length * 100.0f;

        return (int) c;
    }

    /** The largest part of the firmware one package carries. */
    public void setPackageSize(int size) {
        maxRetries = size;
    }

    /** Reads the firmware file off the main thread; 302 with arg1 type once read, 303 if it can't be. */
    public void startLoadCacheFirmware(int type) {
        packagePath = deviceId;
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new UpgradeCacheLoader(this, type));
    }

    public int getFileLength() {
        return packageData.length;
    }

    /**
     * The file info the device checks: the product id, four 0xff bytes, the MD5, the length and the CRC-16 (4 bytes
     * little-endian each) and 16 zero bytes, led by that body's own length and CRC-16.
     */
    public byte[] packageFileInfo(String productId) {
        List<byte[]> parts = new ArrayList<>();
        parts.add(productId.getBytes(CharsetConstants.UTF8));
        parts.add(new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff});
        parts.add(md5);
        parts.add(ByteUtils3.intToBytesLE(packageData.length));
        parts.add(ByteUtils3.intToBytesLE(Crc16Util.crc16(packageData)));
        parts.add(new byte[16]);
        byte[] body = FrameUtils.concatBytes(parts);
        byte[] head = FrameUtils.concatArrays(ByteUtils3.intToBytesLE(body.length), ByteUtils3.intToBytesLE(Crc16Util.crc16(body)));
        return FrameUtils.concatArrays(head, body);
    }

    /** Where the device may resume: what it holds when it holds this file and that part's CRC-16 matches, else 0. */
    public int getFileAccessIndex(OTA2AccessBean bean) {
        if (Arrays.equals(bean.getMd5(), md5)
                && bean.getAlreadyCrc() == Crc16Util.crc16(FrameUtils.subArray(packageData, 0, bean.getAlreadyIndex()))) {
            return bean.getAlreadyIndex();
        }
        return 0;
    }

    public void setOffsetIndex(int index) {
        sentBytes = index;
    }

    /** The next package (its number and length as 2 bytes, its CRC-16 as 4, little-endian, then the data); null once all is sent. */
    public byte[] getRequestPackage() {
        if (sentBytes >= packageData.length) {
            return null;
        }
        byte[] part = FrameUtils.subArray(packageData, sentBytes, maxRetries);
        sentBytes += part.length;
        List<byte[]> parts = new ArrayList<>();
        parts.add(ByteUtils3.shortToBytesLE(state++));
        parts.add(ByteUtils3.shortToBytesLE(part.length));
        parts.add(ByteUtils3.intToBytesLE(Crc16Util.crc16(part)));
        parts.add(part);
        return FrameUtils.concatBytes(parts);
    }
}
