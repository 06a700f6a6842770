package com.tuya.community.android.push.api;

/**
 * The push module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityPushPlugin {
    ITuyaCommunityPush getCommunityPushInstance();
}
