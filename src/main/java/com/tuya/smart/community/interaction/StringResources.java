package com.tuya.smart.community.interaction;

/** The neighbour screens' texts that the view models name. */
public final class StringResources {
    public static final int ty_community_neighbor_moveout_house_tip = R.string.ty_community_neighbor_moveout_house_tip;
    public static final int ty_family_bind_room_please = R.string.ty_family_bind_room_please;

    private StringResources() {
    }
}
