package com.tuya.sdk.blescan;

/**
 * Stands in for the BLE scan library's request kinds (the library is not in the tree): a scan that looks for devices
 * to add.
 */
public enum FilterTypeEnum {
    ADD
}
