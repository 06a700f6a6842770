package com.tuya.smart.common;

/**
 * Stands in for the BLE connection library's connection object that a protocol delegate keeps (not in
 * the tree): no file reads a member of it, and there is no radio here to connect.
 */
public class BtleConnection {
}
