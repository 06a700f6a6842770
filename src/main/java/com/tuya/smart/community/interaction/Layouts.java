package com.tuya.smart.community.interaction;

/**
 * The neighbour module's layouts under the name its topic page binding reads them by.
 */
public final class Layouts {
    public static final int fragment_community_neighbor_topic = R.layout.fragment_community_neighbor_topic;

    private Layouts() {
    }
}
