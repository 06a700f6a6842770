package com.tuya.community.android.neighbor.api;

/**
 * Gives the neighbour service of one community.
 */
public interface ITuyaCommunityNeighborPlugin {
    ITuyaCommunityNeighborService getCommunityNeighborInstance(String communityId, String countyId);
}
