/*
 * Plain holder for a payload with its type, key and name.
 */
package com.tuya.smart.common;

public class DataPacket2 {
    public byte[] payload;
    public int type;
    public String key;
    public String name;
}
