package com.tuya.community.android.user.api;

/**
 * Gives the user service.
 */
public interface ITuyaCommunityUserPlugin {
    ITuyaCommunityUser getTuyaCommunityUserInstance();
}
