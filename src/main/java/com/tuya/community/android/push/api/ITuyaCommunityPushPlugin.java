package com.tuya.community.android.push.api;

/**
 * Gives the push settings service.
 */
public interface ITuyaCommunityPushPlugin {
    ITuyaCommunityPush getCommunityPushInstance();
}
