package com.tuya.smart.common;

/** The provisioning run's context as the SIG activator names it: {@link SigMeshProvisioningImpl}. */
public class SigMeshContext extends SigMeshProvisioningImpl {
    public SigMeshContext(ActivatorController activator, SigMeshProvisionCallback provisionCallback) {
        super(activator, provisionCallback);
    }
}
