package com.tuya.sdk.ble.core.connect.bean;

/**
 * The cloud's encryption of a device's random, which the device checks; the built code reads none of it yet: its
 * readers, the BLE security steps' listeners, stay out of the build.
 */
public class SecurityRandomEncrypt {
}
