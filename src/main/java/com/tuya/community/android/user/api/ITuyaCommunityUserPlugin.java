package com.tuya.community.android.user.api;

/**
 * The user module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityUserPlugin {
    ITuyaCommunityUser getTuyaCommunityUserInstance();
}
