package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * The provisioning data step of SIG provisioning: the device the data goes to, and who hears of a failure. The
 * tree gives no rule for the device's answer, so its listener takes no message (no device answers here: the BLE
 * radio is a stand-in).
 */
public class DeviceCommandContext {
    public final SigMeshActivationCallback failureHandler;
    public SigMeshSearchDeviceBean device;
    public final ProvisioningCallback listener = new ProvisioningCallback() {
    };

    public DeviceCommandContext(SigMeshActivationCallback failureHandler) {
        this.failureHandler = failureHandler;
    }

    public ProvisioningCallback getListener() {
        return listener;
    }
}
