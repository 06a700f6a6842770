/*
 * Receives mesh provisioning events: a device found, ready or failed, and the end of the run.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public interface SigMeshProvisionCallback {
    void onDeviceReady(SearchDeviceBean device, String status);

    void onDeviceFailed(SearchDeviceBean device, String status, String deviceId);

    void onFinish();

    void onDeviceFound(SearchDeviceBean device);
}
