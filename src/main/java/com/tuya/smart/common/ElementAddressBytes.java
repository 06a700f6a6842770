package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/***
 * Holds an element address and an address.
 */
public class ElementAddressBytes extends ConfigBase {
    public final byte[] elementAddress;
    public final int address;

    /**
     * Checks that the element address is valid.
     *
     * @param elementAddress Two byte element address
     * @param address        Address
     * @throws IllegalArgumentException if the elementAddress is invalid.
     */
    public ElementAddressBytes(byte[] elementAddress, int address) throws IllegalArgumentException {
        // Anything but exactly 2 bytes throws before any field is set.
        if (elementAddress.length != 2) {
            throw new IllegalArgumentException("Element address must be 2 bytes");
        }

        this.elementAddress = elementAddress;
        this.address = address;
        // Called once at construction; the returned bytes are not kept.
        getIv();
    }

    /**
     * Builds the element address followed by the address, each 16-bit half byte-swapped.
     */
    @Override
    public byte[] getIv() {
        // Six bytes: two of element address, then four of address.
        ByteBuffer ivPrefix = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        ivPrefix.put(elementAddress[1]);
        ivPrefix.put(elementAddress[0]);

        // Address bytes split out most significant first, so [1],[0],[3],[2] writes each 16-bit
        // half low byte first; for example 0x11223344 goes in as 22 11 44 33.
        byte[] mAddressBytes = new byte[]{
                (byte) ((address >> 24) & 0xFF),
                (byte) ((address >> 16) & 0xFF),
                (byte) ((address >> 8) & 0xFF),
                (byte) (address & 0xFF)};

        ivPrefix.put(mAddressBytes[1]);
        ivPrefix.put(mAddressBytes[0]);
        ivPrefix.put(mAddressBytes[3]);
        ivPrefix.put(mAddressBytes[2]);
        return ivPrefix.array();
    }

    @Override
    public int getBlockSize() {
        return 32812;
    }

    @Override
    public int getKeyLength() {
        return 32811;
    }
}
