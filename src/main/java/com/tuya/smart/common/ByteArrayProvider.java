/*
 * Supplies a byte array for a given int argument, as each implementation decides.
 */
package com.tuya.smart.common;

public interface ByteArrayProvider {
    byte[] loadBytes(int value);
}
