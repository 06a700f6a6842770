/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): a characteristic of a device's GATT profile. */
package com.tuya.sdk.blelib.model;

import java.util.UUID;

public class BleGattCharacter {
    public final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
