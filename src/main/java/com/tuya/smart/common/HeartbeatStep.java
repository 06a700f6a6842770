package com.tuya.smart.common;

/**
 * The heartbeat step of SIG mesh configuration after provisioning: who hears of a failure and the run's settings. The tree
 * gives no rule for this step's messages, so its listener takes none (no device answers here: the BLE radio is a
 * stand-in).
 */
public class HeartbeatStep {
    public final SigMeshActivationCallback failureHandler;
    public final MeshProvisioningHelper config;
    public final MeshMessageListener listener = message -> {
    };

    public HeartbeatStep(SigMeshActivationCallback failureHandler, MeshProvisioningHelper config) {
        this.failureHandler = failureHandler;
        this.config = config;
    }

    public MeshMessageListener getListener() {
        return listener;
    }
}
