/* Stands in for the BLE mesh control path (the mesh radio and its gateway): no mesh node is reachable here, so
   every command answers that the mesh is off line. Finding an online node in a device list is the real rule. */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class BlueMeshControlModel {

    /** The first device of the list that is online, or null. */
    public DeviceBean findOnlineDevice(List<DeviceBean> devices) {
        for (DeviceBean device : devices) {
            if (Boolean.TRUE.equals(device.getIsOnline())) {
                return device;
            }
        }
        return null;
    }

    public void controlBlueMesh(String meshId, String pv, String localKey, Object command, int type, IResultCallback callback) {
        offline(callback);
    }

    public void sendGroupDps(String meshId, String groupId, String localKey, String nodeId, String dps, String pv, int mode,
                             IResultCallback callback) {
        offline(callback);
    }

    public void addGroup(String meshId, String gwNodeId, String address, String type, String cid, int mode, IAddGroupCallback callback) {
        if (callback != null) {
            callback.onError("13002", "ble mesh is offline");
        }
    }

    private static void offline(IResultCallback callback) {
        if (callback != null) {
            callback.onError("13002", "ble mesh is offline");
        }
    }
}
