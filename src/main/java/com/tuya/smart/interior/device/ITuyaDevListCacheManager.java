package com.tuya.smart.interior.device;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** The device list the SDK keeps, as the mesh services read it: by id, and a mesh's sub-devices. */
public interface ITuyaDevListCacheManager {
    DeviceBean getDev(String devId);

    /** The sub-device of the mesh (or gateway) with this node id. */
    DeviceBean getDev(String meshId, String nodeId);

    DeviceBean getDevByMac(String meshId, String mac);

    List<DeviceBean> getSubDevList(String meshId);
}
