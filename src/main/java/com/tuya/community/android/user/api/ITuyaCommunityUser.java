package com.tuya.community.android.user.api;

/**
 * The community user service of the SDK.
 */
public interface ITuyaCommunityUser {
}
