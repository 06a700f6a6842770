/*
 * Holds publication settings for a model and serialises them in getIv into a fixed-layout byte
 * array of 11 or 13 bytes, chosen by whether the period fits in a signed 16-bit value. The
 * constructor only checks that both addresses are exactly two bytes; the other fields are stored
 * as given and are truncated to their bit widths during packing. getBlockSize and getKeyLength
 * override ConfigBase with constant values.
 */
package com.tuya.smart.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ModelPublication extends ConfigBase {

    public final int modelId;
    public final byte[] elementAddress;
    public final byte[] publishAddress;
    public final int applicationKeyId;
    public final boolean credentialFlag;
    public final int ttl;
    public final int period;
    public final int retransmitCount;
    public final int retransmitIntervalSteps;
    public final int pubFeatures;

    /**
     * Throws IllegalArgumentException if either address is not two bytes; the arrays are stored by
     * reference, so later changes by the caller show up in getIv.
     */
    public ModelPublication(byte[] elementAddress, byte[] publishAddress, int modelId,
                            boolean credentialFlag, int ttl,
                            int retransmitCount, int retransmitIntervalSteps, int pubFeatures,
                            int applicationKeyIndex, int publishPeriod) throws IllegalArgumentException {
        if (elementAddress.length != 2)
            throw new IllegalArgumentException("Element address must be 2 bytes");
        this.elementAddress = elementAddress;
        if (publishAddress.length != 2)
            throw new IllegalArgumentException("Publish address must be 2 bytes");
        this.publishAddress = publishAddress;
        this.credentialFlag = credentialFlag;
        this.ttl = ttl;
        this.retransmitCount = retransmitCount;
        this.retransmitIntervalSteps = retransmitIntervalSteps;
        this.pubFeatures = pubFeatures;
        this.applicationKeyId = applicationKeyIndex;
        this.period = publishPeriod;
        this.modelId = modelId;
    }

    @Override
    public int getBlockSize() {
        return 32793;
    }

    @Override
    public int getKeyLength() {
        return 3;
    }

    @Override
    public byte[] getIv() {
        byte[] modelId = ByteConverter.encode12Bit(this.modelId);
        // The first model-id byte goes in the upper nibble with the credential flag in bit 0, e.g.
        // modelId[0] 0x01 and flag true give 0x11; the later byte cast keeps only the low 8 bits.
        int appKey = modelId[0] << 4 | (credentialFlag ? 1 : 0);
        // Features occupy the bits from 5 up and the key id its low 5 bits, e.g. pubFeatures 1 and
        // key id 35 give 32 | 3 = 0x23.
        int publishFeatures = this.pubFeatures << 5;
        publishFeatures |= (applicationKeyId & 31);
        if (period >= -32768 && period <= 32767) {
            // In case the period is within [-32768:32767], cast and use an 11-byte IV
            final ByteBuffer ivBuffer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
            // Each two-byte address is written with its bytes swapped, so {0x12, 0x34} goes out as
            // 0x34, 0x12; the buffer's byte order affects only putShort.
            ivBuffer.put(elementAddress[1]);
            ivBuffer.put(elementAddress[0]);
            ivBuffer.put(publishAddress[1]);
            ivBuffer.put(publishAddress[0]);
            ivBuffer.put(modelId[1]);
            ivBuffer.put((byte) appKey);
            // Only the low 8 bits of ttl are kept.
            ivBuffer.put((byte) ttl);
            // The count is shifted left by 6 and ORed with the interval steps with no masking, so
            // values that overlap spill into each other's bits.
            ivBuffer.put((byte) ((retransmitCount << 6) | retransmitIntervalSteps));
            ivBuffer.put((byte) publishFeatures);
            // Written little-endian after nine header bytes, making eleven in total: a period of
            // 300 (0x012C) becomes 0x2C, 0x01.
            ivBuffer.putShort((short) period);
            return ivBuffer.array();
        } else {
            // Otherwise the period is written as four bytes in a 13-byte IV
            final ByteBuffer ivBuffer = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN);
            ivBuffer.put(elementAddress[1]);
            ivBuffer.put(elementAddress[0]);
            ivBuffer.put(publishAddress[1]);
            ivBuffer.put(publishAddress[0]);
            ivBuffer.put(modelId[1]);
            ivBuffer.put((byte) appKey);
            ivBuffer.put((byte) ttl);
            ivBuffer.put((byte) ((retransmitCount << 6) | retransmitIntervalSteps));
            ivBuffer.put((byte) publishFeatures);
            // The period is split big-endian into four bytes; periodBytes[0] holds the most
            // significant byte.
            final byte[] periodBytes = new byte[4];
            periodBytes[0] = (byte) ((period >> 24) & 255);
            periodBytes[1] = (byte) ((period >> 16) & 255);
            periodBytes[2] = (byte) ((period >> 8) & 255);
            periodBytes[3] = (byte) (period & 255);
            // The bytes are written in the order 1, 0, 3, 2, so 74565 (0x00012345) becomes 0x01,
            // 0x00, 0x45, 0x23, filling the 13 bytes.
            ivBuffer.put(periodBytes[1]);
            ivBuffer.put(periodBytes[0]);
            ivBuffer.put(periodBytes[3]);
            ivBuffer.put(periodBytes[2]);
            return ivBuffer.array();
        }
    }
}
