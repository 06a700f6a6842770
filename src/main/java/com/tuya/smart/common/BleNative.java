package com.tuya.smart.common;

/**
 * The process's BLE client under the name the connect action uses ({@code BleNative.Holder.INSTANCE.bleClient}):
 * {@link BleClientManager}'s, that is {@link BluetoothClientHolder}'s one client.
 */
public final class BleNative {
    public static final class Holder {
        public static final BleClientManager INSTANCE = BleClientManager.getInstance();
    }
}
