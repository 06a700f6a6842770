/*
 * A CipherTask whose getIv encodes keyBytes through EncoderFactory into flags and returns null,
 * with fixed mode and padding values.
 */
package com.tuya.smart.common;

public class ControlCommand
        extends CipherTask {
    public ControlCommand()
            throws IllegalArgumentException {
    }

    @Override
    public byte[] getIv() {
        int encoded = EncoderFactory.encode(this.keyBytes);
        this.flags = encoded;
        return null;
    }

    @Override
    public int getMode() {
        return 0x8260;
    }

    @Override
    public int getPadding() {
        return 0x825d;
    }
}
