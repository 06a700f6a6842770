package unnamed;

/** The kind of a device that a BLE scan found, as the pairing kit sorts it (`activator.core.kit.bean.TyDiscoverDeviceData`). */
public enum DeviceType {
    SINGLE_BLE,
    MULT_MODE,
    BLE_WIFI,
    BLE_WIFI_BLE_FIRST,
    BLE_CAT1,
    ZIGBEE_SUB,
    MESH_GW,
    MESH_SUB,
    SIGMESH_SUB
}
