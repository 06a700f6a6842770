package com.tuya.sdk.bluemesh.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A mesh node's reach of the cloud, as each Wi-Fi device of its mesh reports it. */
public class MeshSubDevWifiStatus {
    private final String nodeId;
    private final Map<String, Boolean> devCloudStatus = new ConcurrentHashMap<>();

    public MeshSubDevWifiStatus(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeId() {
        return nodeId;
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
