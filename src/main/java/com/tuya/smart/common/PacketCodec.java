/*
 * Gives CipherTask fixed mode and padding codes and, when the IV is requested, stores the encoded
 * keyBytes in flags.
 */
package com.tuya.smart.common;

public class PacketCodec extends CipherTask {

    public PacketCodec() throws IllegalArgumentException {
        super();
    }

    @Override
    public int getMode() {
        return 33358;
    }

    @Override
    public int getPadding() {
        return 33355;
    }

    @Override
    public byte[] getIv() {
        flags = EncoderFactory.encode(keyBytes);
        return null;
    }
}
