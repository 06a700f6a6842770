package com.tuya.sdk.bluemesh.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A mesh node's reach of the cloud, as each Wi-Fi device of its mesh reports it. */
public class MeshSubDevWifiStatus {
    private final Map<String, Boolean> devCloudStatus = new ConcurrentHashMap<>();

    /** The status of the node with this id; its cache keeps it under the id. */
    public MeshSubDevWifiStatus(String nodeId) {
    }

    /** What the device reports of the node: whether the node reaches the cloud through it. */
    public void setDevCloudStatus(String devId, boolean cloudStatus) {
        devCloudStatus.put(devId, cloudStatus);
    }

    /** Whether the node reaches the cloud through any of the devices that reported it. */
    public boolean getCloudStatus() {
        return devCloudStatus.containsValue(Boolean.TRUE);
    }
}
