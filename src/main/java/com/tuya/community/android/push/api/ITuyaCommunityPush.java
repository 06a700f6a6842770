package com.tuya.community.android.push.api;

/**
 * Push settings.
 */
public interface ITuyaCommunityPush {
}
