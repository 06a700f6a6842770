package unnamed;

/**
 * The control op codes of the BLE mesh frames; each code is the byte its name gives in hex.
 */
public enum BleGattOpCode {
    BLE_GATT_OP_CTRL_D4((byte) 0xD4),
    BLE_GATT_OP_CTRL_DA((byte) 0xDA),
    BLE_GATT_OP_CTRL_DB((byte) 0xDB),
    BLE_GATT_OP_CTRL_DC((byte) 0xDC),
    BLE_GATT_OP_CTRL_E1((byte) 0xE1),
    BLE_GATT_OP_CTRL_EB((byte) 0xEB),
    BLE_GATT_OP_CTRL_F4((byte) 0xF4);

    private final byte value;

    BleGattOpCode(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
