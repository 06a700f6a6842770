package unnamed;

import com.tuya.smart.common.MeshGattUuids;

import java.util.UUID;

/**
 * The GATT UUIDs of the mesh data channel that a BLE subscription enables its notifications on and a mesh command
 * ({@code CommandAction}) is written to.
 */
public class BleUuidConfig {

    public enum UuidType {
        SERVICE,
        NOTIFY,
        COMMAND
    }

    private static final BleUuidConfig INSTANCE = new BleUuidConfig();

    public static BleUuidConfig getInstance() {
        return INSTANCE;
    }

    public UUID getUuid(UuidType type) {
        if (type == UuidType.COMMAND) {
            return MeshGattUuids.meshDataWriteUuid;
        }
        return type == UuidType.SERVICE ? MeshGattUuids.meshDataServiceUuid : MeshGattUuids.meshDataNotifyUuid;
    }
}
