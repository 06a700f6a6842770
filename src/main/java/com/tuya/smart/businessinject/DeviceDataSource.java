package com.tuya.smart.businessinject;

import com.tuya.smart.common.MeshSessionHolder;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/** The devices, groups and SIG meshes of the user's homes, read from the home SDK's data. */
public class DeviceDataSource {

    /** The device with this id, or null when no home of the user has it. */
    public DeviceBean getDeviceBean(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /** The group with this id, or null when no home of the user has it. */
    public GroupBean getGroupBean(long groupId) {
        return TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    /** The SIG meshes the SDK keeps, looked up by mesh id. */
    public MeshSessionHolder getSigMeshInstance() {
        return MeshSessionHolder.InstanceHolder.INSTANCE;
    }
}
