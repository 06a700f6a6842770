/*
 * Holds a two-byte element address, a two-byte subscription address and a model id, and encodes
 * them into one byte array through getIv. The constructor rejects addresses of any other length,
 * then calls getIv once without keeping the result. getIv picks a 6-byte layout for ids in signed
 * 16-bit range and an 8-byte layout for any other id. In both layouts each address is written with
 * its two bytes swapped.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ModelSubscriptionMessage2 extends ConfigBase {
    public final byte[] elementAddress;
    public final int modelId;
    public final byte[] subscriptionAddress;

    /**
     * A null address throws NullPointerException at the length check. Both arrays are stored as
     * given, not copied.
     */
    public ModelSubscriptionMessage2(byte[] elementAddress, byte[] subscriptionAddress, int modelId) throws IllegalArgumentException {
        if (elementAddress.length != 2) {
            throw new IllegalArgumentException("Element address must be 2 bytes");
        } else {
            this.elementAddress = elementAddress;
            this.modelId = modelId;
            if (subscriptionAddress.length != 2) {
                throw new IllegalArgumentException("Subscription address must be 2 bytes");
            } else {
                this.subscriptionAddress = subscriptionAddress;
                this.getIv();
            }
        }
    }

    @Override
    public byte[] getIv() {
        int modelId = this.modelId;

        ByteBuffer buffer;
        // For example, modelId 0x1000 fits here, giving element bytes swapped, subscription bytes
        // swapped, then 00 10 from the little-endian short.
        if (modelId >= -32768 && modelId <= 32767) {
            buffer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(this.elementAddress[1]);
            buffer.put(this.elementAddress[0]);
            buffer.put(this.subscriptionAddress[1]);
            buffer.put(this.subscriptionAddress[0]);
            buffer.putShort((short)this.modelId);
            return buffer.array();
        } else {
            // Ids outside the short range, such as 40000 (0x00009C40), split into big-endian bytes
            // 00 00 9C 40. They are written as the high 16-bit half, then the low half, each low
            // byte first: 00 00 40 9C.
            buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(this.elementAddress[1]);
            buffer.put(this.elementAddress[0]);
            buffer.put(this.subscriptionAddress[1]);
            buffer.put(this.subscriptionAddress[0]);
            byte[] bytes = new byte[4];
            bytes[0] = (byte) ((modelId >> 24) & 0xff);// 最高位
            bytes[1] = (byte) ((modelId >> 16) & 0xff);// 次高位
            bytes[2] = (byte) ((modelId >> 8) & 0xff);// 次低位
            bytes[3] = (byte) (modelId & 0xff);

            buffer.put(bytes[1]);
            buffer.put(bytes[0]);
            buffer.put(bytes[3]);
            buffer.put(bytes[2]);
            return buffer.array();
        }
    }

    @Override
    public int getBlockSize() {
        return 32799;
    }

    @Override
    public int getKeyLength() {
        return 32796;
    }

}
