/*
 * CipherTask subclass whose hooks return a fixed mode and a fixed padding value and a null IV.
 */
package com.tuya.smart.common;

public class ProtocolPacket extends CipherTask {

    public ProtocolPacket() throws IllegalArgumentException {
        super();
    }

    @Override
    public byte[] getIv() {
        // Each call to getIv also recomputes flags from keyBytes as a side effect before returning
        // null.
        this.flags = PacketCodec2.encode(keyBytes);
        return null;
    }

    @Override
    public int getMode() {
        return 33358;
    }

    @Override
    public int getPadding() {
        return 33281;
    }
}
