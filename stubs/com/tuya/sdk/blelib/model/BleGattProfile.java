/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): the services a connected device offers. */
package com.tuya.sdk.blelib.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattProfile {
    public final List<BleGattService> services = new ArrayList<>();

    public List<BleGattService> getServices() {
        return services;
    }

    public BleGattService getService(UUID uuid) {
        for (BleGattService service : services) {
            if (service.getUUID().equals(uuid)) {
                return service;
            }
        }
        return null;
    }
}
