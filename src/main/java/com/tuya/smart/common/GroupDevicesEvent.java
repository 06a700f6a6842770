package com.tuya.smart.common;

import java.util.List;

/** Devices added to and removed from a group: posted on the SDK's event bus. */
public class GroupDevicesEvent {
    public String groupId;
    public List<String> added;
    public List<String> removed;

    public GroupDevicesEvent(String groupId, List<String> added, List<String> removed) {
        this.groupId = groupId;
        this.added = added;
        this.removed = removed;
    }
}
