/*
 * Stands in for the BLE firmware upgrade library of the panel (it talks to a device over Bluetooth to check and send
 * a new firmware): there is no Bluetooth radio and no device here, so the upgrade it hands out finds none to install.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.panel.ota.api.IFirmwareUpgrade;

public class BleUpgradeManager {
    public static final BleUpgradeManager INSTANCE = new BleUpgradeManager();

    /** The BLE upgrade of the device, shown on the activity. */
    public IFirmwareUpgrade getBleFirmwareUpgrade(Activity activity, String devId) {
        return new IFirmwareUpgrade() {
            @Override
            public void i4() {
            }

            @Override
            public void onDestroy() {
            }
        };
    }
}
