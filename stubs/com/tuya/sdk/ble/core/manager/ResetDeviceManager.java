package com.tuya.sdk.ble.core.manager;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

/**
 * Stands in for the BLE core library's reset manager (not in the tree), which connects to a scanned device that is
 * still bound and resets it. No BLE radio is here: no device is reached, so a check or a reset does nothing.
 */
public class ResetDeviceManager {
    public static final ResetDeviceManager INSTANCE = new ResetDeviceManager();

    /** Told how a reset went; the callers name no member of it. */
    public interface ResetResultCallback {
    }

    public synchronized void checkDeviceForReset(BLEScanDevBean device) {
        checkDeviceForReset(device, null);
    }

    public synchronized void checkDeviceForReset(BLEScanDevBean device, ResetResultCallback callback) {
    }

    public void resetDevice() {
    }
}
