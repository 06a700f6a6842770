package com.tuya.smart.interior.api;

import com.tuya.smart.android.ble.ITuyaBleManager;

/** The SDK's BLE module: its devices' manager. */
public interface ITuyaBlePlugin {
    ITuyaBleManager getTuyaBleManager();
}
