package com.tuya.smart.homepage.device.list.api;

import android.app.Activity;
import android.os.Bundle;

/** Where the device list's actions lead. */
public interface IDeviceRouter {
    /** A device's panel (no id: the devices to operate), in a room when one is given. */
    void openDevice(Activity activity, long homeId, String itemId, String roomId, Bundle extra);

    /** Adding a device. */
    void addDevice(Activity activity);

    /** Adding a device to the home. */
    void addDeviceToHome(Activity activity, long homeId);

    /** Managing the home's devices. */
    void manageDevices(Activity activity, long homeId);
}
