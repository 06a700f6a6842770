package com.tuya.community.android.push.api;

/**
 * The push module of the community SDK.
 */
public interface ITuyaCommunityPushPlugin {
    ITuyaCommunityPush getCommunityPushInstance();
}
