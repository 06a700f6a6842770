package com.tuya.community.android.neighbor.api;

/**
 * The neighbor module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityNeighborPlugin {
    ITuyaCommunityNeighborService getCommunityNeighborInstance(String familyId, String neighborId);
}
