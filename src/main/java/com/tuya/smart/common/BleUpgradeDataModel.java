/*
 * Cuts a firmware image into numbered 16-byte OTA request frames and tracks how far the upload has
 * got. The object holds the cursor: each buildRequestPackage call reads from offset, then advances
 * offset and packageIndex, so frames must be built one after another and in order. firmwareData
 * must be set before building frames or asking for progress or length. Loading is handed to
 * FirmwareLoadTask on the executor, with this model passed in.
 */
package com.tuya.smart.common;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BleUpgradeDataModel {
    public SafeHandler handler;
    public byte[] firmwareData;
    public String tag;
    /**
     * Number of firmware bytes taken into each frame; the frame payload itself stays 16 bytes.
     */
    public int packageSize = 16;
    public int offset;
    public int packageIndex = 0;
    public int retryCount = 0;
    public byte[] pendingPacket;



    public BleUpgradeDataModel(SafeHandler handler, String tag) {
        this.handler = handler;
        this.tag = tag;
        offset = 0;
    }

    /**
     * Returns index bytes + 16-byte payload + CRC bytes, or null once offset reaches the end of
     * the image. E.g. with a 40-byte image, the third call gets 8 bytes, positions 8-15 stay 0xff,
     * offset becomes 40, and the fourth call returns null.
     */
    public byte[] buildRequestPackage() {
        L.i("BLEUpgradeDataModel",
                "getRequestPackage: index = " + packageIndex + ", offset = " + offset + ", length = " + firmwareData.length
                        + ", percent = " + (offset * 1.0f / firmwareData.length));

        // 判断是否完成所有请求
        if (offset >= firmwareData.length) {
            L.d("BLEUpgradeDataModel", "getRequestPackage:  send Over");
            return null;
        }

        // 请求数据包，不足部分填充0xff
        int size = 16;
        byte[] pack = new byte[size];
        Arrays.fill(pack, (byte) 0xff);
        // 从升级数据中截取当前包的数据
        byte[] subPackage = FrameUtils.subArray(firmwareData, offset, packageSize);
        // 更新偏移量
        offset += subPackage.length;
        // 复制数据到请求数据包
        System.arraycopy(subPackage, 0, pack, 0, subPackage.length);

        // 序号 和 crc
        byte[] indexBytes = FrameUtils.shortToBytes(packageIndex);
        // The CRC covers the padded 16-byte payload only, not the index bytes.
        byte[] crcBytes = FrameUtils.shortToBytes(BLEJniLib.crc4otaPackage(pack, pack.length));

        // 更新序号
        packageIndex++;
        List<byte[]> list = new ArrayList<>(3);

        list.add(indexBytes);
        list.add(pack);
        list.add(crcBytes);

        byte[] bytes = FrameUtils.concatBytes(list);
        return bytes;
    }


    /**
     * Percent 0-100 from the bytes already framed, not acknowledged. E.g. offset 32 of 40 gives
     * 80; before the first frame it is 0.
     */
    public int getProgress() {
        return packageIndex == 0 ? 0 : (int) (offset * 1.0f / firmwareData.length * 100);
    }

    public int getFileLength() {
        return firmwareData.length;
    }

    /** Reads the firmware file off the main thread; 302 with arg1 type once read, 303 if it can't be. */
    public void startLoadCacheFirmware(int type) {
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new FirmwareLoadTask(this, type));
    }
}
