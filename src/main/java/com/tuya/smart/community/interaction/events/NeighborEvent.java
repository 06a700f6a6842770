package com.tuya.smart.community.interaction.events;

import unnamed.NeighborEventType;

/** Something that happened to a social group (joined, left, updated, deleted), and the text to show of it. */
public class NeighborEvent {
    private final NeighborEventType type;
    private final String groupId;
    private String description;

    public NeighborEvent(NeighborEventType type, String groupId) {
        this.type = type;
        this.groupId = groupId;
    }

    public NeighborEventType getType() {
        return type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
