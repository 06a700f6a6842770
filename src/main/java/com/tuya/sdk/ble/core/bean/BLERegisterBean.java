package com.tuya.sdk.ble.core.bean;

/**
 * The cloud's answer to a BLE device's registration (the device id it is given); the built code reads none of it yet.
 */
public class BLERegisterBean {
}
