package com.tuya.smart.common;

/**
 * The name the BLE classes give the byte helpers of {@link ByteUtils3} (its charset and text conversion).
 */
public class HexUtils extends ByteUtils3 {
}
