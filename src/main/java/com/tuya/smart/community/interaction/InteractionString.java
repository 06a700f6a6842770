package com.tuya.smart.community.interaction;

/**
 * The neighbour module's strings under the names its post list reads them by.
 */
public final class InteractionString {
    public static final int ty_community_neighbor_my_empty_tip = R.string.ty_community_neighbor_my_empty_tip;

    private InteractionString() {
    }
}
