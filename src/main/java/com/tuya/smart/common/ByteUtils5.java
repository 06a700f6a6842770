/*
 * Packs the low 16 bits of an int into two bytes, high byte first.
 */
package com.tuya.smart.common;

import java.nio.charset.Charset;

public class ByteUtils5 {

    static {
        Charset.forName("UTF-8");
    }

    public static byte[] intToBytes(int value) {
        // Higher bits are dropped, so 0x12345 gives {0x23, 0x45}.
        byte[] bytes = new byte[2];
        bytes[1] = (byte) (value & 0xff);
        bytes[0] = (byte) ((value >> 8) & 0xff);
        return bytes;
    }
}
