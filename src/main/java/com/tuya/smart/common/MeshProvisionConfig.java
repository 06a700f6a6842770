/*
 * Plain holder of the settings for a mesh provisioning run: target addresses, a name, found
 * devices, a result handler and a timeout. The fields are public and also have getters.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

public class MeshProvisionConfig {

    /**
     * Callers that leave this unset get 100.
     */
    public int timeout = 100;
    public String[] addresses;
    public String name;
    public List<SearchDeviceBean> devices;
    public SigMeshProvisionCallback handler;

    public String[] getAddresses() {
        return addresses;
    }

    public String getName() {
        return name;
    }

    public SigMeshProvisionCallback getHandler() {
        return handler;
    }

    public int getTimeout() {
        return timeout;
    }

    public List<SearchDeviceBean> getDevices() {
        return devices;
    }
}
