package com.tuya.sdk.ble.core.packet.bean;

/**
 * Stands in for the BLE core library's assembled answer of a BLE device (not in the tree): the frames' bytes and
 * the transfer's version as the receiver sets them, and the key the body is read with. There is no BLE device
 * here, so no answer arrives to decode: parse keeps the key and decodes nothing.
 */
public class Ret {
    public int version;
    public byte[] raw;
    public byte[] key;
    /** The answer's function code and sequence number and its decoded body: none (-1, unread) while nothing decodes it. */
    public int code = -1;
    public int sn;
    public Reps reps = new Reps();

    public void parse(byte[] key) {
        this.key = key;
    }
}
