/* Stand-in for the BLE radio library (com.tuya.sdk.blelib): a service of a device's GATT profile and its characteristics. */
package com.tuya.sdk.blelib.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattService {
    public final UUID uuid;
    public final List<BleGattCharacter> characters = new ArrayList<>();

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }

    public List<BleGattCharacter> getCharacters() {
        return characters;
    }
}
