package com.tuya.smart.common;

/** A message of a mesh node: posted on the SDK's event bus. */
public class MeshNodeEvent {
    public String meshId;
    public String devId;
    public String nodeId;
    public int type;
    public String data;

    public MeshNodeEvent(String meshId, String devId, String nodeId, int type, String data) {
        this.meshId = meshId;
        this.devId = devId;
        this.nodeId = nodeId;
        this.type = type;
        this.data = data;
    }
}
