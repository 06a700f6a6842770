package unnamed

/** The way a found device was paired, reported with it. */
enum class ActivatorMode {
    EZ,
    BLE_WIFI,
    MULT_MODE,
    BLE_WIFI_BLE_FIRST,
    BLE_CAT1,
    AP,
    QC,
    NB,
    GPRS,
    QR,
    QC_NO_WIFI,
    BT_QRCODE,
    VIRTUAL,
    TUYA_LINK,
    LIGHTNING,
    SIGMESH_SUB,
    MULT_BLE,
    ZIGBEE_SUB,
    /** A gateway found on the local network (wired). */
    WN,
    /** A BLE mesh gateway, given the Wi-Fi network over BLE. */
    MESH_GW
}
