/*
 * Encoded message whose payload is the low byte of value, with version 0; e.g. value 300 gives
 * byte 44.
 */
package com.tuya.smart.common;

public class SingleByteCommand2 extends EncodedMessage {
    public int value;

    public SingleByteCommand2(int value) {
        this.value = value;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{(byte) this.value};
    }

    @Override
    public int getVersion() {
        return 0;
    }
}
