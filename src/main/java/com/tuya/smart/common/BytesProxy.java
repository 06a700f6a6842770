/*
 * A packet receiver that gets each body of a requested length by asking the wrapped
 * ByteArrayProvider for that many bytes.
 */
package com.tuya.smart.common;

public class BytesProxy extends PacketReceiver {

    public ByteArrayProvider delegate;

    public BytesProxy(ByteArrayProvider byteArrayProvider) {
        this.delegate = byteArrayProvider;
    }


    @Override
    public byte[] unpackBody(int length) {
        return delegate.loadBytes(length);
    }


}
