package com.tuya.sdk.ble.core.bean;

/** The value bytes of one data point in a BLE command. */
public class RequestPackage {
    private final byte[] data;

    public RequestPackage(byte[] data) {
        this.data = data;
    }

    /** A value of that many bytes, all zero until set. */
    public RequestPackage(int length) {
        this.data = new byte[length];
    }

    public byte[] getData() {
        return data;
    }

    public int getLen() {
        return data.length;
    }

    /** Turns the value's bytes round in place (a number sent in the other byte order). */
    public void reversalByteArray() {
        for (int i = 0, j = data.length - 1; i < j; i++, j--) {
            byte b = data[i];
            data[i] = data[j];
            data[j] = b;
        }
    }
}
