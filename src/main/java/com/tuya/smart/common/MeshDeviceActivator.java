package com.tuya.smart.common;

/**
 * The SIG mesh provisioning run as the invite's answer names it: {@link SigMeshProvisioningImpl}, whose
 * capabilities step delegate ({@code ProvisioningCallbackImpl}) the provisioner holds as its listener.
 */
public class MeshDeviceActivator extends SigMeshProvisioningImpl {
    public MeshDeviceActivator(ActivatorController activator, SigMeshProvisionCallback provisionCallback) {
        super(activator, provisionCallback);
    }
}
