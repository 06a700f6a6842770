package unnamed;

/** The request that sends one opening command to a Bluetooth door (no member is set yet). */
public class BluetoothOpendoorCommandRequest {
}
