package com.tuya.smart.ipc.panel.api.doorbell.bean;

/**
 * A door lock the doorbell can open: its node id, its name and whether it is locked.
 */
public class CameraLockBean {
    private String nodeId;
    private String name;
    private boolean status;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
