package com.tuya.community.android.push.api;

/**
 * The push settings service of the community SDK.
 */
public interface ITuyaCommunityPush {
}
