package com.tuya.smart.common;

/**
 * The BLE connection run of the AP pairing, which its result callbacks are made for.
 */
public class ConnectController {
}
