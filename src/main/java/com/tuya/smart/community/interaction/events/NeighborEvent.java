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

    /** Where the changed group stands in the list that shows it. */
    private int position;

    public NeighborEventType getAction() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The text a poster gave the event, which the list shows as it is. */
    public String getMessage() {
        return description;
    }

    public void setDisplayMessage(String message) {
        setDescription(message);
    }
}
