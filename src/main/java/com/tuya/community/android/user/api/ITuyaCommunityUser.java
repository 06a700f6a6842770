package com.tuya.community.android.user.api;

/**
 * The community user API.
 */
public interface ITuyaCommunityUser {
}
