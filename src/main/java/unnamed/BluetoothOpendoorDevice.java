package unnamed;

/** A door that opens over Bluetooth, as the Bluetooth door repository lists it (no member is read yet). */
public class BluetoothOpendoorDevice {
}
