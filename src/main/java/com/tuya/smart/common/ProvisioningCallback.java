package com.tuya.smart.common;

/**
 * Hears what a device sends during provisioning; each step takes the notifications it handles.
 */
public interface ProvisioningCallback {

    default void onCapabilitiesReceived(byte[] data) {
    }

    default void onDataReceived(byte[] data) {
    }

    default void onCommandNotify(byte[] data) {
    }
}
