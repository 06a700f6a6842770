/*
 * Config message whose IV is built from a two-byte prefix, the company id and a parameter; the
 * version and callbacks go to ConfigBase.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MeshVendorMessage extends ConfigBase {
    public byte[] prefix;
    public int parameter;
    public int companyId;

    public MeshVendorMessage(String version, byte[] prefix, int parameter, int companyId, CallbackHolder.CommandCallback bleCallBack, CallbackOwner helper) {
        super(version, bleCallBack, helper);
        this.prefix = prefix;
        this.parameter = parameter;
        this.companyId = companyId;
    }

    @Override
    public byte[] getIv() {
        // Only the first two bytes of the company id's byte form are used, written index 1 first,
        // then index 0; the prefix likewise needs at least two bytes.
        byte[] companyBytes = ByteConverter.intToBytes(Integer.valueOf(companyId));
        // A parameter in signed 16-bit range gives a 6-byte IV ending in a little-endian short, so
        // 0x1234 ends it with 34 12. Larger values, such as 40000, take the 8-byte path below.
        if (parameter >= -32768 && parameter <= 32767) {
            ByteBuffer buffer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(prefix[1]);
            buffer.put(prefix[0]);
            buffer.put(companyBytes[1]);
            buffer.put(companyBytes[0]);
            buffer.putShort((short) parameter);
            return buffer.array();
        }
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(prefix[1]);
        buffer.put(prefix[0]);
        buffer.put(companyBytes[1]);
        buffer.put(companyBytes[0]);
        byte[] parameterBytes = new byte[4];
        int value = parameter;
        parameterBytes[0] = (byte) (value >> 24);
        parameterBytes[1] = (byte) (value >> 16);
        parameterBytes[2] = (byte) (value >> 8);
        parameterBytes[3] = (byte) (value >> 0);
        // The four big-endian bytes are written as swapped pairs: for 0x12345678, parameterBytes
        // is 12 34 56 78 and the IV ends 34 12 78 56.
        buffer.put(parameterBytes[1]);
        buffer.put(parameterBytes[0]);
        buffer.put(parameterBytes[3]);
        buffer.put(parameterBytes[2]);
        return buffer.array();
    }

    @Override
    public int getBlockSize() {
        return 32830;
    }

    @Override
    public int getKeyLength() {
        return 32829;
    }
}
