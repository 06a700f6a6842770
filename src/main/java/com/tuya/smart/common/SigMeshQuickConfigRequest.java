package com.tuya.smart.common;

import java.nio.ByteBuffer;

/**
 * Request whose getIv always returns the two bytes 0x82, 0x00; getIv also derives the flags from the
 * key before returning.
 */
public class SigMeshQuickConfigRequest extends BaseCommand {


    public SigMeshQuickConfigRequest() {
        super(0x07D00004, 0x7d0, 0xca, 0xcd, null);

    }

    @Override
    public byte[] getIv() {
        flags = EncoderFactory.encode(keyBytes);
        ByteBuffer bytebuffer = ByteBuffer.allocate(2);
        bytebuffer.put((byte) 0x82);
        bytebuffer.put((byte) 0x00);
        return bytebuffer.array();
    }

    @Override
    public int getMode() {
        return 0xcd;
    }
}
