package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.RequestPackage;

import java.util.List;

/** Data points to send to a BLE device: their ids, their types and their value bytes, in the same order. */
public class DpRequestData {
    public List<Integer> dpIds;
    public List<Integer> dpTypes;
    public List<RequestPackage> packages;
}
