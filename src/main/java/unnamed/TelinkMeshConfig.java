package unnamed;

import java.util.UUID;

/**
 * The GATT addresses of the Telink BLE mesh: the mesh service and the characteristics its commands are
 * written to.
 */
public class TelinkMeshConfig {

    public enum UuidType {
        SERVICE, COMMAND
    }

    private static final TelinkMeshConfig INSTANCE = new TelinkMeshConfig();

    public static final UUID SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1910");
    public static final UUID COMMAND_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");

    public static TelinkMeshConfig getInstance() {
        return INSTANCE;
    }

    public UUID getUuid(UuidType type) {
        return type == UuidType.SERVICE ? SERVICE_UUID : COMMAND_UUID;
    }
}
