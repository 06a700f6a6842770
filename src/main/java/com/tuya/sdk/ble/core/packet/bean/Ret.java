package com.tuya.sdk.ble.core.packet.bean;

/**
 * One transfer received from a BLE device once all its frames are in: the protocol version, the bytes the frames
 * assembled, and the body its receiver unpacked for the transfer's opcode.
 */
public class Ret {
    public int version;
    public byte[] raw;
    public byte[] body;

    public void parse(byte[] body) {
        this.body = body;
    }
}
