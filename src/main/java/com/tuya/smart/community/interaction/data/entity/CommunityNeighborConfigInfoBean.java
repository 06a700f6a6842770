package com.tuya.smart.community.interaction.data.entity;

/**
 * The resident's neighbour settings in a community: whether its social groups are open.
 */
public class CommunityNeighborConfigInfoBean {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
