package com.tuya.community.android.car.api;

/**
 * The car module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityCarPlugin {
    ITuyaCommunityCarService getTuyaCommunityCarInstance(String plateNumber);
}
