/*
 * Serializes a list of data-point commands into one byte payload for a BaseCommand with mode 0xcd.
 * getIv first sets flags from the key bytes, then encodes each DpCommandBean into its own
 * ByteBuffer. It finally joins the buffers in list order behind a leading byte 1.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DpCommandPacket extends BaseCommand {
    public List<DpCommandBean> dpCommands;

    public DpCommandPacket(List<DpCommandBean> dpCommandBeanList, int i) {
        super(131072004, 0x7d0, i, 0xcd, null);
        this.dpCommands = dpCommandBeanList;
    }

    @Override
    public byte[] getIv() {
        byte[] valueBytes = null;
        // Side effect: flags is recomputed from keyBytes on every call, before any command is
        // encoded.
        this.flags = EncoderFactory.encode(this.keyBytes);
        List arrayList = new ArrayList();
        for (DpCommandBean dpCommandBean : this.dpCommands) {
            byte[] lengthBytes = null;
            // Only the low 8 bits of the numeric dpId are kept, so "257" encodes as 1; a
            // non-numeric id makes Integer.parseInt throw NumberFormatException.
            byte parseInt = (byte) (Integer.parseInt(dpCommandBean.dpId) & 255);
            String dpType = dpCommandBean.getDpType();
            // dp type code: 0 raw, 1 bool, 2 value, 3 string, 4 enum, 5 bitmap
            int i = 1;
            if (TextUtils.equals(dpType, "bool")) {
                byte[] boolBytes = new byte[1];
                boolBytes[0] = (byte) (((Boolean) dpCommandBean.getDpValue()).booleanValue() ? 1 : 0);
                valueBytes = boolBytes;
            } else if (TextUtils.equals(dpType, "value")) {
                valueBytes = MeshByteUtils.toBytes32(((Integer) dpCommandBean.getDpValue()).intValue());
                i = 2;
            } else if (TextUtils.equals(dpType, "string")) {
                // The string is encoded with the platform default charset, and its length byte
                // keeps only the low 8 bits, so a 300-byte string is marked 44.
                valueBytes = ((String) dpCommandBean.getDpValue()).getBytes();
                byte[] stringLength = new byte[1];
                stringLength[0] = (byte) (valueBytes.length & 255);
                lengthBytes = stringLength;
                i = 3;
            } else if (TextUtils.equals(dpType, "enum")) {
                valueBytes = new byte[]{(byte) (((Integer) dpCommandBean.getDpValue()).intValue() & 255)};
                i = 4;
            } else if (TextUtils.equals(dpType, "bitmap")) {
                int intValue = ((Integer) dpCommandBean.getDpValue()).intValue();
                // Bitmaps take the narrowest width: 300 is above 255, so it gets length byte 2 and
                // value bytes 0x01 0x2C. Values up to 255, negatives included, take one byte.
                if (intValue <= 255) {
                    lengthBytes = new byte[]{1};
                    valueBytes = new byte[]{(byte) (intValue & 255)};
                } else if (intValue <= 65535) {
                    lengthBytes = new byte[]{2};
                    valueBytes = new byte[]{(byte) ((255 & (intValue >> 8)) & 255), (byte) (intValue & 255)};
                } else {
                    lengthBytes = new byte[]{4};
                    valueBytes = MeshByteUtils.toBytes32(intValue);
                }
                i = 5;
            } else {
                // Any other type is sent as raw bytes parsed from the string value; a null parse
                // result gives length byte 0 and no value bytes.
                byte[] hexStringToBytes = TuyaCommonUtils.toArr((String) dpCommandBean.getDpValue());
                if (hexStringToBytes == null) {
                    lengthBytes = new byte[]{0};
                } else {
                    lengthBytes = new byte[]{(byte) (hexStringToBytes.length & 255)};
                }
                i = 0;
                valueBytes = hexStringToBytes;
            }
            int length = valueBytes == null ? 0 : valueBytes.length;
            // Each entry is dpId, type code, an optional length byte, then the value: a true bool
            // on dp "1" becomes 01 01 01, and "ab" on dp 3 becomes 03 03 02 61 62.
            ByteBuffer allocate = lengthBytes != null ? ByteBuffer.allocate(length + 3) : ByteBuffer.allocate(length + 2);
            allocate.put(parseInt);
            allocate.put((byte) i);
            if (lengthBytes != null) {
                allocate.put(lengthBytes);
            }
            if (valueBytes != null) {
                allocate.put(valueBytes);
            }
            arrayList.add(allocate);
        }
        // Joins the per-command buffers in order, copying into a freshly sized buffer each time;
        // with an empty command list the result is just the single byte 1.
        ByteBuffer allocate2 = ByteBuffer.allocate(0);
        Iterator it = arrayList.iterator();
        while (true) {
            ByteBuffer byteBuffer = allocate2;
            if (!it.hasNext()) {
                byte[] array = allocate2.array();
                allocate2 = ByteBuffer.allocate(array.length + 1);
                allocate2.put((byte) 1);
                allocate2.put(array);
                return allocate2.array();
            }
            byte[] array2 = ((ByteBuffer) it.next()).array();
            byte[] array3 = byteBuffer.array();
            if (array3 == null || array3.length == 0) {
                allocate2 = ByteBuffer.allocate(array2.length);
                allocate2.put(array2);
            } else {
                allocate2 = ByteBuffer.allocate(array2.length + array3.length);
                allocate2.put(array3);
                allocate2.put(array2);
            }
        }
    }

    @Override
    public int getMode() {
        return 0xcd;
    }
}
