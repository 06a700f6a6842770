package com.tuya.sdk.ble.core.open;

/**
 * Stands in for the BLE core library's manager (not in the tree), which pairs and links BLE devices for a home. No BLE
 * radio is here and no pairing runs, so no home is set that devices are paired into.
 */
public class TuyaBleManager {
    public static final TuyaBleManager INSTANCE = new TuyaBleManager();

    public long getHomeId() {
        return 0L;
    }
}
