package com.tuya.smart.common;

import com.tuya.sdk.blelib.BluetoothClient;

/**
 * The process's BLE client under the names the BLE device controller and its connect steps use
 * ({@code Holder.INSTANCE.bleClient}, {@code getInstance().client}): {@link BluetoothClientHolder}'s one client.
 */
public final class BleClientManager {
    public final BluetoothClient client = BluetoothClientHolder.getInstance().getClient();
    public final BluetoothClient bleClient = client;

    public static BleClientManager getInstance() {
        return Holder.INSTANCE;
    }

    public static final class Holder {
        public static final BleClientManager INSTANCE = new BleClientManager();
    }
}
