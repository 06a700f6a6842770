package com.tuya.smart.common;

/**
 * Marker interface with no methods.
 */
public interface BleEventListener {
}
