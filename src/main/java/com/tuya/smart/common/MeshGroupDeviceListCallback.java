package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * The devices of a mesh group that the device data manager asked for: GroupSimpleCallback's work (each checked
 * device joins the group kept, then the caller has the group).
 */
public class MeshGroupDeviceListCallback extends GroupSimpleCallback {
    public MeshGroupDeviceListCallback(DeviceDataManager dataManager, ITuyaDataCallback<GroupBean> callback, GroupBean groupBean) {
        super(dataManager, callback, groupBean);
    }
}
