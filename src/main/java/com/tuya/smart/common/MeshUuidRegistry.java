package com.tuya.smart.common;

import java.util.UUID;

/**
 * The GATT UUIDs the mesh command senders write to, by the names they use: those of {@link MeshGattUuids}'s mesh
 * data service. The tree gives no control characteristic: the control commands go to the data service's notify
 * characteristic (no device answers here: the BLE radio is a stand-in).
 */
public class MeshUuidRegistry extends MeshGattUuids {
    public static final UUID SERVICE_UUID_DATA = meshDataServiceUuid;
    public static final UUID CHARACTERISTIC_UUID_DATA = meshDataWriteUuid;
    public static final UUID SERVICE_UUID_CONTROL = meshDataServiceUuid;
    public static final UUID CHARACTERISTIC_UUID_CONTROL = meshDataNotifyUuid;
    public static final UUID serviceUuid = meshDataServiceUuid;
    public static final UUID characteristicUuid = meshDataNotifyUuid;
}
