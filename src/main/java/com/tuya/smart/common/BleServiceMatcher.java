package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * What a BLE connect looks for on one device: its address, how long the connect may take, the
 * characteristics whose notifications are turned on (in order) and those written to, and the MTU
 * to ask for (23, the default, asks for none).
 */
public class BleServiceMatcher {
    public final String mac;
    public final long timeout;
    public final List<CharacteristicInfo> characteristics;
    public final List<CharacteristicInfo> writeCharacteristics;
    public final int mtu;

    public BleServiceMatcher(String mac, long timeout, List<CharacteristicInfo> notifyCharacteristics,
                             List<CharacteristicInfo> writeCharacteristics, int mtu) {
        this.mac = mac;
        this.timeout = timeout;
        this.characteristics = notifyCharacteristics == null ? new ArrayList<CharacteristicInfo>() : notifyCharacteristics;
        this.writeCharacteristics = writeCharacteristics == null ? new ArrayList<CharacteristicInfo>() : writeCharacteristics;
        this.mtu = mtu;
    }

    /** A characteristic and its service; mustMatch false lets the device lack it. */
    public static class CharacteristicInfo {
        public final UUID serviceUuid;
        public final UUID characteristicUuid;
        public final boolean mustMatch;

        public CharacteristicInfo(UUID serviceUuid, UUID characteristicUuid) {
            this(serviceUuid, characteristicUuid, true);
        }

        public CharacteristicInfo(UUID serviceUuid, UUID characteristicUuid, boolean mustMatch) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.mustMatch = mustMatch;
        }
    }
}
