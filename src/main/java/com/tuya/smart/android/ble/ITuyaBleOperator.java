package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.BluetoothStateChangedListener;

/** The phone's Bluetooth as the SDK offers it to the app: whom to tell when it is switched on or off. */
public interface ITuyaBleOperator {
    void registerBluetoothStateListener(BluetoothStateChangedListener listener);

    void unregisterBluetoothStateListener(BluetoothStateChangedListener listener);
}
