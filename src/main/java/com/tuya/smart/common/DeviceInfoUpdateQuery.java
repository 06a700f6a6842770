/*
 * Visits each listener handed over by a concurrent list and tells it that the device with the
 * stored id had its info updated.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.TuyaConcurrentList;
import com.tuya.smart.interior.device.ITuyaDeviceInfoChangeListener;

public class DeviceInfoUpdateQuery implements TuyaConcurrentList.QueryListCallback {
    public final String deviceId;

    public DeviceInfoUpdateQuery(DeviceManager deviceManager, String devId) {
        deviceId = devId;
    }

    @Override
    public void query(Object object) {
        // Every element must be an ITuyaDeviceInfoChangeListener, or the cast throws
        // ClassCastException.
        ITuyaDeviceInfoChangeListener listener = (ITuyaDeviceInfoChangeListener) object;
        listener.onDeviceInfoUpdate(deviceId);
    }
}
