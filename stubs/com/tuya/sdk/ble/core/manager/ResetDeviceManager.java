package com.tuya.sdk.ble.core.manager;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the BLE core library's reset manager (not in the tree), which connects to a scanned device that is
 * still bound and resets it. No BLE radio is here: the devices to check are kept, and a reset reaches none.
 */
public class ResetDeviceManager {
    public static final ResetDeviceManager INSTANCE = new ResetDeviceManager();

    public final List<BLEScanDevBean> checked = new ArrayList<>();

    /** Told how a reset went; the callers name no member of it. */
    public interface ResetResultCallback {
    }

    public synchronized void checkDeviceForReset(BLEScanDevBean device) {
        checkDeviceForReset(device, null);
    }

    public synchronized void checkDeviceForReset(BLEScanDevBean device, ResetResultCallback callback) {
        checked.add(device);
    }

    public void resetDevice() {
    }
}
