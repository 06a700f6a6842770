package com.tuya.sdk.ble.core.bean;

/**
 * The cloud's answer to a BLE device's activation (the device's id and local key, or the error); the built code reads
 * none of it yet: its readers, the BLE controllers' listeners, stay out of the build.
 */
public class BLEActiveBean {
}
