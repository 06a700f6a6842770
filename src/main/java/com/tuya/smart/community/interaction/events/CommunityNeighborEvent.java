package com.tuya.smart.community.interaction.events;

import unnamed.NeighborEventType;

/** A group event as the group settings screen sends it. */
public class CommunityNeighborEvent extends NeighborEvent {

    public CommunityNeighborEvent(NeighborEventType type, String groupId) {
        super(type, groupId);
    }
}
