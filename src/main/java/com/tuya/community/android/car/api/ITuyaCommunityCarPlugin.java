package com.tuya.community.android.car.api;

/**
 * The car module of the community SDK: a car service for one community.
 */
public interface ITuyaCommunityCarPlugin {
    ITuyaCommunityCarService getTuyaCommunityCarInstance(String communityId);
}
