package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;

/**
 * Pairs the SIG mesh devices found by a search into the builder's SIG mesh: the BLE mesh activation's cloud steps
 * and results, with the SIG mesh provisioning run ({@link SigMeshProvisioningActivator}) as its controller.
 */
public class TuyaSigMeshActivatorImpl extends TuyaBlueMeshActivatorImpl {

    public TuyaSigMeshActivatorImpl(TuyaSigMeshActivatorBuilder builder) {
        super(builder);
    }

    @Override
    public void initActivator() {
        SigMeshActivatorParams params = new SigMeshActivatorParams();
        params.devices = builder.getSearchDeviceBeans();
        params.networkName = ((TuyaSigMeshActivatorBuilder) builder).getSigMeshBean().getNetWorkkey();
        params.callback = activatorCallback;
        params.timeoutSeconds = (int) builder.getTimeOut();
        activator = ApplicationUtils.createSigMeshProvisioningActivator(params);
    }
}
