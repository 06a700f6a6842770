package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;

/**
 * Holds provisioning state for one device UUID. The capabilities and unprovisioned node stay null
 * until assigned.
 */
public class ProvisioningSession extends BleCommandSender {

    public ProvisioningCapabilities capabilities;
    public BleCommandSender2.CommandCallback callback;
    public UnprovisionedMeshNode unprovisionedNode;
    public String deviceUuid;

    public ProvisioningSession(String deviceUuid, BleCommandSender2.CommandCallback callback) {
        this.deviceUuid = deviceUuid;
        this.callback = callback;
    }
}
