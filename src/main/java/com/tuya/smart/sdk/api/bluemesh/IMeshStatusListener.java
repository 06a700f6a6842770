package com.tuya.smart.sdk.api.bluemesh;

/** Whether a mesh node is online: through the cloud, or over the local mesh. */
public interface IMeshStatusListener {
    boolean getMeshDeviceCloudStatus(String meshId, String devId);

    boolean getMeshDeviceLocalStatus(String meshId, String nodeId);
}
