/*
 * Holds a 2-byte element address, a 2-byte subscription address and an int address, rejecting
 * arrays of any other length. getIv lays these out byte by byte: each 2-byte array is written with
 * its two bytes swapped. The int address then takes 2 or 4 bytes, depending on whether it fits a
 * signed short. The constructor calls getIv once, so the layout is built right after validation.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ModelSubscriptionMessage extends ConfigBase {
    public final byte[] elementAddress;
    public final int address;
    public final byte[] subscriptionAddress;

    public ModelSubscriptionMessage(byte[] elementAddress, byte[] subscriptionAddress, int address) throws IllegalArgumentException {
        if (elementAddress.length != 2) {
            throw new IllegalArgumentException("Element address must be 2 bytes");
        }
        this.elementAddress = elementAddress;
        this.address = address;
        // Fields assigned before this check are discarded when it throws, since no object is
        // returned.
        if (subscriptionAddress.length != 2) {
            throw new IllegalArgumentException("Subscription address must be 2 bytes");
        }
        this.subscriptionAddress = subscriptionAddress;
        getIv();
    }

    @Override
    public byte[] getIv() {
        final ByteBuffer iv;
        // For example, address 0x0102 fits and is written little-endian as 02 01, giving a 6-byte
        // array; 40000 does not fit and takes the 8-byte branch.
        if (address >= Short.MIN_VALUE && address <= Short.MAX_VALUE) {
            iv = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
            iv.put(elementAddress[1]);
            iv.put(elementAddress[0]);
            iv.put(subscriptionAddress[1]);
            iv.put(subscriptionAddress[0]);
            iv.putShort((short) address);
        } else {
            iv = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            iv.put(elementAddress[1]);
            iv.put(elementAddress[0]);
            iv.put(subscriptionAddress[1]);
            iv.put(subscriptionAddress[0]);
            // Reversing the bytes
            final byte[] data = new byte[4];
            data[0] = (byte) ((address >> 24) & 0xFF);
            data[1] = (byte) ((address >> 16) & 0xFF);
            data[2] = (byte) ((address >> 8) & 0xFF);
            data[3] = (byte) (address & 0xFF);
            // The order 1, 0, 3, 2 swaps each 16-bit half, so 0x12345678 is written as 34 12 78
            // 56.
            iv.put(data[1]);
            iv.put(data[0]);
            iv.put(data[3]);
            iv.put(data[2]);
        }
        return iv.array();
    }

    @Override
    public int getKeyLength() {
        return 32799;
    }

    @Override
    public int getBlockSize() {
        return 32795;
    }
}
