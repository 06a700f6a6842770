package com.tuya.smart.common;

/** What a mesh connection keeps of the device it found: its vendor, address and session key. */
public class MeshDeviceInfo {
    public int vendorId;
    public String macAddress;
    public byte[] sessionKey;
}
