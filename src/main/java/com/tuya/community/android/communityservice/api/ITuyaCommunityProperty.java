package com.tuya.community.android.communityservice.api;

/**
 * The property service of the community SDK.
 */
public interface ITuyaCommunityProperty {
}
