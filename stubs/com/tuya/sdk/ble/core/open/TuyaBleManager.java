package com.tuya.sdk.ble.core.open;

/**
 * Stands in for the BLE core library's manager (not in the tree), which pairs and links BLE devices for a home. No BLE
 * radio is here: it keeps the home that devices are paired into.
 */
public class TuyaBleManager {
    public static final TuyaBleManager INSTANCE = new TuyaBleManager();

    private volatile long homeId;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }
}
