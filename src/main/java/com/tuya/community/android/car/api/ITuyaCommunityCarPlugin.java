package com.tuya.community.android.car.api;


/**
 * The car module's entry, registered under this interface.
 */
public interface ITuyaCommunityCarPlugin {
    ITuyaCommunityCarService getTuyaCommunityCarInstance(String communityId);
}
