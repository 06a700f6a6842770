package com.tuya.community.android.neighbor.api;


/**
 * The neighbour module's entry, registered under this interface.
 */
public interface ITuyaCommunityNeighborPlugin {
    ITuyaCommunityNeighborService getCommunityNeighborInstance(String communityId, String countyId);
}
