package com.tuya.smart.common;

/**
 * Empty marker interface with no members.
 */
public interface PairingMarker {
}
