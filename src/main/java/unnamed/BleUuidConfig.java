package unnamed;

import com.tuya.smart.common.MeshGattUuids;

import java.util.UUID;

/**
 * The GATT UUIDs of the mesh data channel that a BLE subscription enables its notifications on.
 */
public class BleUuidConfig {

    public enum UuidType {
        SERVICE,
        NOTIFY
    }

    private static final BleUuidConfig INSTANCE = new BleUuidConfig();

    public static BleUuidConfig getInstance() {
        return INSTANCE;
    }

    public UUID getUuid(UuidType type) {
        return type == UuidType.SERVICE ? MeshGattUuids.meshDataServiceUuid : MeshGattUuids.meshDataNotifyUuid;
    }
}
