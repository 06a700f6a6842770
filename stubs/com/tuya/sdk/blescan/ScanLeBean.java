package com.tuya.sdk.blescan;

import android.bluetooth.BluetoothDevice;

/**
 * Stands in for the BLE scan library's scan result (the library is not in the tree): the device, its name and address,
 * the signal and the raw advertisement; a filter may hang what it parsed from it on parseObject.
 */
public class ScanLeBean {
    public BluetoothDevice device;
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
    public Object parseObject;
}
