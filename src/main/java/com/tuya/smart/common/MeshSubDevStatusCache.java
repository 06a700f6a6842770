/*
 * Tracks per-node cloud status for mesh sub-devices in a two-level map keyed first by mesh id and
 * then by node id, and answers whether a device is online through the cloud. setCloudStatus fills
 * the map lazily, creating the mesh entry and the node entry on first use. isCloudOnline reads the
 * map for Bluetooth mesh devices and otherwise works the answer out from the parent device. A
 * shared instance is available through SingletonHolder.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.bluemesh.bean.MeshSubDevWifiStatus;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public final class MeshSubDevStatusCache {

    public Map<String, Map<String, MeshSubDevWifiStatus>> subDevStatus = new HashMap<>();

    public static class SingletonHolder {
        public static MeshSubDevStatusCache INSTANCE = new MeshSubDevStatusCache();
    }

    public MeshSubDevStatusCache() {
        subDevStatus = new HashMap<>();
    }



    /**
     * Returns false when the device plugin or the device cannot be found. A mesh device reports
     * the stored status for its node id, or false if none was stored. A device with a parent id is
     * online only if the parent is online and its own cloud flag is set. Any other device gives
     * false.
     */
    public boolean isCloudOnline(String meshId, String devId) {
        DeviceBean deviceBean = null;
        if (PluginManager.service(ITuyaDevicePlugin.class) != null) {
            deviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(devId);
        }
        if (deviceBean == null) {
            return false;
        }
        boolean status = false;
        if (deviceBean.isBlueMesh()) {
            if (subDevStatus.containsKey(meshId) && subDevStatus.get(meshId).get(deviceBean.getNodeId()) != null) {
                MeshSubDevWifiStatus meshSubDevWifiStatus = subDevStatus.get(meshId).get(deviceBean.getNodeId());
                status = meshSubDevWifiStatus.getCloudStatus();
            }
        } else if (!TextUtils.isEmpty(deviceBean.getParentDevId())) {
            DeviceBean parentDeviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(deviceBean.getParentDevId());
            if (parentDeviceBean != null) {
                status = parentDeviceBean.getIsOnline();
                status = status && deviceBean.isCloudOnline();
            }
        }
        return status;
    }

    public void setCloudStatus(String meshId, String devId, String nodeId, boolean cloudStatus) {
        Map<String, MeshSubDevWifiStatus> meshSubDevWifiStatusMap = subDevStatus.get(meshId);
        if (meshSubDevWifiStatusMap == null) {
            meshSubDevWifiStatusMap = new HashMap<>();
            subDevStatus.put(meshId, meshSubDevWifiStatusMap);
        }

        MeshSubDevWifiStatus meshSubDevWifiStatus = meshSubDevWifiStatusMap.get(nodeId);
        if (meshSubDevWifiStatus == null) {
            meshSubDevWifiStatus = new MeshSubDevWifiStatus(nodeId);
            meshSubDevWifiStatusMap.put(nodeId, meshSubDevWifiStatus);

        }
        meshSubDevWifiStatus.setDevCloudStatus(devId, cloudStatus);
    }

}
