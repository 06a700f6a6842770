package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * The key exchange step of SIG provisioning: the device it works on, the node of the exchange under way and who
 * hears of a failure. The tree gives no rule of the exchange itself, so its listener takes no message (no device
 * answers here: the BLE radio is a stand-in).
 */
public class DeviceMeshConfig {
    public final SigMeshActivationCallback failureHandler;
    public SearchDeviceBean device;
    public UnprovisionedMeshNode pendingNode;
    public final ProvisioningCallback listener = new ProvisioningCallback() {
    };

    public DeviceMeshConfig(SigMeshActivationCallback failureHandler) {
        this.failureHandler = failureHandler;
    }

    public ProvisioningCallback getListener() {
        return listener;
    }
}
