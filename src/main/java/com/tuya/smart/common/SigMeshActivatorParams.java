package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

/**
 * What a SIG mesh provisioning run is given: the devices found, the network key, the service arguments, the
 * callback and the time allowed.
 */
public class SigMeshActivatorParams {
    public List<SearchDeviceBean> devices;
    public String networkName;
    public String[] serviceArgs;
    public SigMeshProvisionCallback callback;
    public int timeoutSeconds;

    public List<SearchDeviceBean> getDevices() {
        return devices;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String[] getServiceArgs() {
        return serviceArgs;
    }

    public SigMeshProvisionCallback getCallback() {
        return callback;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
