/*
 * Pairs a byte array with a name; both are fixed once the constructor sets them.
 */
package com.tuya.smart.common;

public class NamedBytes {
    public final byte[] data;
    public final String name;

    public NamedBytes(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
