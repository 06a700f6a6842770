/*
 * Builds the byte frames for a BLE firmware upgrade from firmware held in memory. getStartPackage
 * describes the whole image: command type, version, four zero bytes, head, total length and CRC.
 * getRequestPackage then slices the firmware from offset into chunks framed with command type,
 * index, length and CRC, advancing offset and packageIndex until the image is used up.
 * setOffsetIndex3 and getFileAccessIndex let a transfer resume mid-file; firmware must be assigned
 * before getRequestPackage runs.
 */
package com.tuya.smart.common;

import android.os.Handler;

import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.util.ArrayList;

public class OtaV3DataModel {
    public Handler handler;

    public String productId;
    public String deviceId;
    public byte[] firmware;
    public byte[] zeroPad = new byte[]{0, 0, 0, 0};
    public int commandType;
    public byte[] firmwareHead;
    public int offset = 0;
    public int packageIndex;
    /**
     * Chunk size requested per data frame; offset advances by the length actually returned.
     */
    public int packetSize = 10;

    public OtaV3DataModel(SafeHandler handler, int bleCommandType,
                          String deviceId, String productId) {
        this.handler = handler;
        this.deviceId = deviceId;
        this.commandType = bleCommandType;
        this.productId = productId;
        this.packageIndex = 0;
    }

    /**
     * Moves the next chunk start, e.g. to a resume point from getFileAccessIndex, and restarts
     * frame numbering at 0.
     */
    public void setOffsetIndex3(int offsetIndex) {
        L.d("BLEUpgradeV3DataModel",
            "setOffsetIndex() called with: offsetIndex = [" + offsetIndex + "]");
        this.offset = offsetIndex;
        this.packageIndex = 0;
    }

    public byte[] getStartPackage(String version) {
        if (this.firmware == null) {
            // Without firmware, message 303 goes to the handler and no frame is built.
            handler.sendEmptyMessage(303);
            return null;
        } else {
            ArrayList<byte[]> data = new ArrayList();
            data.add(new byte[]{(byte) this.commandType});
            byte[] versionBytes = version.getBytes(CharsetConstants.UTF8);
            data.add(versionBytes);
            data.add(this.zeroPad);
            data.add(this.firmwareHead);
            int packageLength = this.firmware.length;
            byte[] packageLengthBytes = ByteUtils3.intToBytesBE(packageLength);
            data.add(packageLengthBytes);
            int packageCrc = Crc16Util.crc16(this.firmware);
            byte[] packageCrcBytes = ByteUtils3.intToBytesBE(packageCrc);
            data.add(packageCrcBytes);
            return FrameUtils.concatBytes(data);
        }
    }

    public byte[] getRequestPackage() {
        L.i("BLEUpgradeV3DataModel",
            "getRequestPackage: index = " + this.packageIndex + ", offset = "
            + this.offset + ", length = " + this.firmware.length + ", percent = "
            + (float) this.offset * 1.0F / (float) this.firmware.length);
        if (this.offset >= this.firmware.length) {
            L.d("BLEUpgradeV3DataModel", "getRequestPackage:  send Over");
            return null;
        } else {
            // With packetSize 10 and 25 bytes of firmware, frames start at offsets 0, 10 and 20
            // with indices 0, 1 and 2.
            byte[] subArray = FrameUtils.subArray(this.firmware, this.offset, this.packetSize);
            this.offset += subArray.length;
            // Index and chunk length are big-endian shorts; the index counts frames since the last
            // setOffsetIndex3, not from file start.
            byte[] indexBytes = ByteUtils3.shortToBytesBE(this.packageIndex);
            byte[] packageLengthBytes = ByteUtils3.shortToBytesBE(subArray.length);
            byte[] crc16 = TuyaCommonUtils.crc16(subArray);
            ++this.packageIndex;
            ArrayList<byte[]> data = new ArrayList();
            data.add(new byte[]{(byte) this.commandType});
            data.add(indexBytes);
            data.add(packageLengthBytes);
            data.add(crc16);
            data.add(subArray);
            return FrameUtils.concatBytes(data);
        }
    }

    public int getProgressPercent() {
        // Bytes sent as a share of the firmware, e.g. offset 500 of 1000 gives 50; before the
        // first frame it reports 0 even after a resume.
        return this.packageIndex == 0 ? 0 : (int) ((float) this.offset * 1.0F / (float) this.firmware.length * 100.0F);
    }

    // Resumes from the already transferred length only if its checksum matches the local firmware
    public int getFileAccessIndex(OTAFileRep fileRep) {
        // A CRC16 of the local prefix is compared with the device's reported alreadyCRC32; a
        // mismatch or any exception restarts from 0.
        try {
            int alreadyLength = fileRep.alreadyLength;
            byte[] firmwareData = FrameUtils.subArray(this.firmware, 0, alreadyLength);
            int currentCrc16 = Crc16Util.crc16(firmwareData);
            if (currentCrc16 == fileRep.alreadyCRC32) {
                return fileRep.alreadyLength;
            } else {
                L.e("BLEUpgradeV3DataModel", "getFileAccessIndex:  crc32 is not equal ，start from 0");
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
