package com.tuya.sdk.ble.core.connect.bean;

/**
 * The cloud's product auth key for a BLE device (the encrypted key and the random the device is sent, or the error);
 * the built code reads none of it yet: its readers, the BLE controllers' listeners, stay out of the build.
 */
public class AuthKeyBean {
}
