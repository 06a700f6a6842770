package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

/**
 * What a BLE mesh activation run is given (the legacy session handlers of {@link ApplicationUtils} take it): the
 * mesh the devices come from (its name and password), the mesh they join, the run's time-out, the devices, and the
 * callback of each device's steps.
 */
public class SearchState {
    public String name;
    public String productId;
    public String address;
    public String status;
    public long progress;
    public List<SearchDeviceBean> devices;
    public SigMeshProvisionCallback listener;
}
