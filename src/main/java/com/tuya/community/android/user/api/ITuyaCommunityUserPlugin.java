package com.tuya.community.android.user.api;

/**
 * The user module of the community SDK.
 */
public interface ITuyaCommunityUserPlugin {
    ITuyaCommunityUser getTuyaCommunityUserInstance();
}
