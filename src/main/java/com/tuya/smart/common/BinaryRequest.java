/*
 * Request command that carries a raw byte payload. getIv returns that payload, or an empty array
 * when it is null, and getMode reports the same 205 that is passed to the superclass.
 */
package com.tuya.smart.common;

public class BinaryRequest extends BaseCommand {
    public byte[] data = null;
    public int encodedPayload;

    public BinaryRequest(byte[] data, int id) {
        super(131072004, 2000, id, 205, null);
        this.data = data;
    }

    @Override
    public byte[] getIv() {
        this.flags = EncoderFactory.encode(this.keyBytes);
        byte[] bArr = this.data;
        return bArr == null ? new byte[0] : bArr;
    }

    @Override
    public int getMode() {
        return 205;
    }
}
