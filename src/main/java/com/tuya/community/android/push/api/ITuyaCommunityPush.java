package com.tuya.community.android.push.api;

/**
 * The community push settings API.
 */
public interface ITuyaCommunityPush {
}
