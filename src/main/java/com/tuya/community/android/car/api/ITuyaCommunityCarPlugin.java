package com.tuya.community.android.car.api;

/**
 * Gives the car service of one community.
 */
public interface ITuyaCommunityCarPlugin {
    ITuyaCommunityCarService getTuyaCommunityCarInstance(String communityId);
}
