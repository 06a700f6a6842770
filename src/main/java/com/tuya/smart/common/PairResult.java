package com.tuya.smart.common;

/**
 * The answer of a BLE device to the request that binds it: whether the device took the bind.
 */
public class PairResult {
    public boolean success;
}
