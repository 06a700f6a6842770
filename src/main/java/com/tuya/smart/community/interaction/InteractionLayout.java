package com.tuya.smart.community.interaction;

/**
 * The neighbour module's layouts under the names its post list reads them by.
 */
public final class InteractionLayout {
    public static final int interaction_fragment_list = R.layout.interaction_fragment_list;

    private InteractionLayout() {
    }
}
