package unnamed;

/** The request for the Bluetooth doors of the resident's house (no member is set yet). */
public class BluetoothOpendoorListRequest {
}
