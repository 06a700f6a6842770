package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * The random exchange step of SIG provisioning: the device whose confirmation was answered with the provisioner's
 * random, and who hears of a failure. The tree gives no rule for checking the device's random, so its listener
 * takes no message (no device answers here: the BLE radio is a stand-in).
 */
public class ProvisioningState {
    public final SigMeshActivationCallback failureHandler;
    public SigMeshSearchDeviceBean searchDeviceBean;
    public final ProvisioningCallback listener = new ProvisioningCallback() {
    };

    public ProvisioningState(SigMeshActivationCallback failureHandler) {
        this.failureHandler = failureHandler;
    }

    public ProvisioningCallback getListener() {
        return listener;
    }
}
