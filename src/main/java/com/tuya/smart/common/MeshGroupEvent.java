package com.tuya.smart.common;

import java.util.List;

/** Devices added to and removed from a mesh group: posted on the SDK's event bus. */
public class MeshGroupEvent {
    public String meshId;
    public String groupId;
    public List<String> added;
    public List<String> removed;

    public MeshGroupEvent(String meshId, String groupId, List<String> added, List<String> removed) {
        this.meshId = meshId;
        this.groupId = groupId;
        this.added = added;
        this.removed = removed;
    }
}
