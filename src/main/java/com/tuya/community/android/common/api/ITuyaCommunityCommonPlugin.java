package com.tuya.community.android.common.api;

/**
 * The common module of the community SDK.
 */
public interface ITuyaCommunityCommonPlugin {
    ITuyaCommunityPictureManager getCommunityCommonInstance();
}
