package com.tuya.smart.common;

import com.tuya.smart.android.ble.ITuyaBleOperator;
import com.tuya.smart.android.ble.api.BluetoothStateChangedListener;

/** The SDK's Bluetooth operator: the radio library's client tells the listeners of the radio's switching. */
public class BleOperator implements ITuyaBleOperator {
    public static final BleOperator INSTANCE = new BleOperator();

    @Override
    public void registerBluetoothStateListener(BluetoothStateChangedListener listener) {
        BluetoothClientHolder.getInstance().getClient().registerBluetoothStateListener(listener);
    }

    @Override
    public void unregisterBluetoothStateListener(BluetoothStateChangedListener listener) {
        BluetoothClientHolder.getInstance().getClient().unregisterBluetoothStateListener(listener);
    }
}
