package com.tuya.community.android.neighbor.api;

/**
 * The neighbour module of the community SDK.
 */
public interface ITuyaCommunityNeighborPlugin {
    ITuyaCommunityNeighborService getCommunityNeighborInstance(String projectId, String roomId);
}
