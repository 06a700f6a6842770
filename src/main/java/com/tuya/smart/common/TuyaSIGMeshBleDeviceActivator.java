package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/** The confirmation step's delegate: the provisioning run it reports to. */
public class TuyaSIGMeshBleDeviceActivator implements ShareMarker {
    public final SigMeshProvisioningImpl outer;

    public TuyaSIGMeshBleDeviceActivator(SigMeshProvisioningImpl outer) {
        this.outer = outer;
    }

    /** The device failed a step: the run reports it, drops the link and goes on with the next device. */
    @Override
    public void onDeviceFailed(SearchDeviceBean device, String code, String message) {
        outer.reportFailure(device, code, message, true);
    }
}
