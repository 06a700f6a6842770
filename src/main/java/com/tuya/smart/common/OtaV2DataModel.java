/*
 * Holds a firmware image being sent in chunks and builds the packets around it. A start packet
 * describes the whole file, and numbered data packets carry it in chunks. offsetIndex and
 * packetIndex form a shared cursor: getRequestPackage advances both, and setOffsetIndex resumes at
 * a byte offset chosen by getFileAccessIndex.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.smart.android.common.utils.L;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OtaV2DataModel {

    public int offsetIndex = 0;
    public int packetSize = 10;
    public int type;
    public int packetIndex;
    public byte[] versionBytes = new byte[]{0x00, 0x00, 0x00, 0x00};
    public byte[] md5;
    public byte[] fileData;

    public OtaV2DataModel(int type, String version, byte[] fileData) {
        this.type = type;
        this.packetIndex = 0;
        this.fileData = fileData;
        try {
            String[] strings = version.split("\\.");
            Arrays.fill(versionBytes, (byte) 0x00);
            // Fills from the right, so "1.2.3" gives {0,1,2,3}; each part is cast to a byte, so
            // 300 becomes 44. A parse failure or more than four parts throws, is caught, and
            // leaves md5 null.
            for (int i = 0; i < strings.length; i++) {
                int integer = Integer.parseInt(strings[strings.length - 1 - i]);
                versionBytes[3 - i] = (byte) integer;
            }
            this.md5 = MessageDigest.getInstance("MD5").digest(fileData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes at rep.alreadyLength only if the CRC32 of that many leading file bytes equals
     * rep.alreadyCRC32; a mismatch or exception restarts at 0.
     */
    public int getFileAccessIndex(OTAFileRep rep) {
        try {
            byte[] originalPkg = ByteUtils4.subArray(fileData, 0, rep.alreadyLength);
            int check = Crc16Util.crc32(originalPkg);
            if (check == rep.alreadyCRC32) {
                return rep.alreadyLength;
            } else {
                L.e("tyble_OtaV2DataModel", "getFileAccessIndex:  crc32 is not equal \uff0cstart from 0");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    public int getProgress() {

        if (packetIndex == 0) {
            return 0;
        } else {
            // An offset of 512 in a 2048-byte file gives 25; while packetIndex is 0, progress
            // reads 0 even after a resume.
            return (int) (offsetIndex * 1.0f / fileData.length * 100);
        }

    }

    public byte[] getRequestPackage() {

        // Returns null once the offset reaches the file length, marking the end of the data.
        if (offsetIndex >= fileData.length) {
            L.d("tyble_OtaV2DataModel", "getRequestPackage:  send Over");
            return null;
        }
        float current = offsetIndex * 1.0f / fileData.length;

        L.i("tyble_OtaV2DataModel", "getRequestPackage: index = " + packetIndex + ", offset = " + offsetIndex + ", length = " + fileData.length + ", percent = " + current);
        byte[] realData = ByteUtils4.subArray(fileData, offsetIndex, packetSize);
        //更新copy index
        offsetIndex += realData.length;

        // The size field uses realData.length, so a short final chunk reports its true length.
        byte[] index = ByteUtils3.shortToBytesBE(packetIndex);
        byte[] size = ByteUtils3.shortToBytesBE(realData.length);
        byte[] crc = TuyaCommonUtils.crc16(realData);
        packetIndex++;

        // Layout: type byte, 2-byte big-endian index, 2-byte big-endian size, CRC16 of the
        // payload, then the payload.
        List<byte[]> datas = new ArrayList<>();
        datas.add(new byte[]{(byte) type});
        datas.add(index);
        datas.add(size);
        datas.add(crc);
        datas.add(realData);

        return ByteUtils4.concatBytes(datas);


    }

    public byte[] getStartPackage(String uuid) {
        // With no file, an empty array is returned instead of a start packet.
        if (fileData == null) {
            return new byte[]{};
        }
        List<byte[]> data = new ArrayList<>();
        data.add(new byte[]{(byte) type});
        byte[] uuidBytes = uuid.getBytes(HexUtils.UTF8);
        data.add(uuidBytes);
        data.add(versionBytes);
        data.add(md5);
        byte[] length = ByteUtils3.intToBytesBE(fileData.length);
        data.add(length);
        int crc32 = Crc16Util.crc32(fileData);

        byte[] crc32Bytes = ByteUtils3.intToBytesBE(crc32);
        data.add(crc32Bytes);
        return ByteUtils4.concatBytes(data);
    }

    public void setOffsetIndex(int offsetIndex) {

        L.d("tyble_OtaV2DataModel", "setOffsetIndex() called with: offsetIndex = [" + offsetIndex + "]");

        this.offsetIndex = offsetIndex;
        // Numbering restarts at 0 on every offset reset, so the first packet after a resume is
        // index 0 again.
        this.packetIndex = 0;

    }

}
