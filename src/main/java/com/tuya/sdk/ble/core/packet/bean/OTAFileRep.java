package com.tuya.sdk.ble.core.packet.bean;

/**
 * A BLE device's answer to the OTA file offer: its state, and how much of the file it already holds with that part's
 * checksum (to resume from there).
 */
public class OTAFileRep {
    public int state;
    public int alreadyLength;
    public int alreadyCRC32;
}
