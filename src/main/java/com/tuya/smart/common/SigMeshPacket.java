/*
 * CipherTask subclass with fixed padding and mode values. When asked for its IV, it sets flags
 * from an encoder created from keyBytes and returns null.
 */
package com.tuya.smart.common;

public class SigMeshPacket extends CipherTask {


    @Override
    public int getPadding() {
        return 33400;
    }

    @Override
    public int getMode() {
        return 33389;
    }


    public SigMeshPacket() throws IllegalArgumentException {
        super();
    }

    @Override
    public byte[] getIv() {
        flags = EncoderFactory.create(keyBytes);
        return null;
    }
}
