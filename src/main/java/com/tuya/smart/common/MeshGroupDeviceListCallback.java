package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * The devices of a mesh group, answered as the group with its devices (as a plain group's are).
 */
public class MeshGroupDeviceListCallback extends GroupDeviceListCallback {
    public MeshGroupDeviceListCallback(DeviceDataManager dataManager, ITuyaDataCallback<GroupBean> callback, GroupBean groupBean) {
        super(dataManager, callback, groupBean);
    }
}
