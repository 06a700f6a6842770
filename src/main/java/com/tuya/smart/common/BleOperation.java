package com.tuya.smart.common;

/**
 * A BLE operation of the device SDK: its answer type, which a request keeps for its caller.
 */
public class BleOperation {

    public interface IBleOpCallback {
    }
}
