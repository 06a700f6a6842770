package com.tuya.smart.common;

/** The confirmation step's delegate: the provisioning run it reports to. */
public class TuyaSIGMeshBleDeviceActivator implements ShareMarker {
    public final SigMeshProvisioningImpl outer;

    public TuyaSIGMeshBleDeviceActivator(SigMeshProvisioningImpl outer) {
        this.outer = outer;
    }
}
