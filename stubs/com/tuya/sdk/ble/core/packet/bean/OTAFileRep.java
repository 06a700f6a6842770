package com.tuya.sdk.ble.core.packet.bean;

/**
 * Stands in for the BLE core library's answer of a BLE device to the OTA file offer (not in the tree): its state, and
 * how much of the file it already holds with that part's checksum (to resume from there).
 */
public class OTAFileRep extends Reps {
    public int state;
    public int alreadyLength;
    public int alreadyCRC32;
}
