package com.tuya.community.android.common.api;

/**
 * Gives the picture manager.
 */
public interface ITuyaCommunityCommonPlugin {
    ITuyaCommunityPictureManager getCommunityCommonInstance();
}
