package com.tuya.sdk.ble.core.bean;

/** A BLE device's reply to a data-point request, kept with the code and sequence that pair it. */
public class BLEDpResponseBean {
}
