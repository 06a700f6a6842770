package com.tuya.community.android.user.api;


/**
 * The user module's entry, registered under this interface.
 */
public interface ITuyaCommunityUserPlugin {
    ITuyaCommunityUser getTuyaCommunityUserInstance();
}
