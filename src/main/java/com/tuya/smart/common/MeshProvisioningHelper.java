package com.tuya.smart.common;

/** The provisioning run's settings as the steps name them: {@link MeshProvisionConfig}. */
public class MeshProvisioningHelper extends MeshProvisionConfig {
}
