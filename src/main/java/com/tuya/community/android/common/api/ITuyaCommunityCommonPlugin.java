package com.tuya.community.android.common.api;

/**
 * The common module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityCommonPlugin {
    ITuyaCommunityPictureManager getCommunityCommonInstance();
}
