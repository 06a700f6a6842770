/*
 * Reports whether Bluetooth is on, caching the default adapter in a static field after the first
 * successful lookup.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtils {
    private static BluetoothAdapter adapter;

    public static boolean isBluetoothEnabled() {
        // A device without an adapter maps to state 0, so the check returns false.
        BluetoothAdapter bluetoothAdapter = getAdapter();
        // 12 is BluetoothAdapter.STATE_ON
        return (bluetoothAdapter != null ? bluetoothAdapter.getState() : 0) == 12;
    }

    public static BluetoothAdapter getAdapter() {
        // While the adapter stays null, the lookup is repeated on every call.
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return adapter;
    }
}
